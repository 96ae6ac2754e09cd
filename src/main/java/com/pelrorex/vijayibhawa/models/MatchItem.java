package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

/**
 * The seven constructor fields are fixed; teams, venue, status and the numeric fields start null
 * or zero until assigned.
 */
public class MatchItem implements Serializable {
    public final String matchId;
    public final String team1ShortName;
    public final String team2ShortName;
    public final String team1LogoUrl;
    public final String team2LogoUrl;
    public final String seriesTitle;
    public final String startDateTime;

    public String teamOne;
    public String teamTwo;
    public String venue;

    public String seriesName;
    public String status;
    public String startTime;
    public String roundName;
    public String matchType;
    public String format;

    public int schedule_id, matchNumber,
            totalSpots;

    /** Time text of a joined match (display_time). */
    public String displayTime;

    // Match card values of the upcoming list (UpcomingMatchFragment): amounts as the server sends
    // them, the lineup and view flags, and the colour of both flag strips.
    public String totalPrizeAmount, giveawayAmount, guaranteeAmount, otherText;
    public String lineupStatus, viewStatus, matchStatus;
    public int leftFlagColor, rightFlagColor;

    public MatchItem(String matchId, String team1ShortName, String team2ShortName, String team1LogoUrl, String team2LogoUrl, String seriesTitle, String startDateTime) {
        this.matchId = matchId;
        this.team1ShortName = team1ShortName;
        this.team2ShortName = team2ShortName;
        this.team1LogoUrl = team1LogoUrl;
        this.team2LogoUrl = team2LogoUrl;
        this.seriesTitle = seriesTitle;
        this.startDateTime = startDateTime;
    }

    public final String getTeam1ShortName() {
        return team1ShortName;
    }
    /**
     * Returns null until roundName is assigned.
     */
    public final String getRoundName() {
        return roundName;
    }
}
