package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

/**
 * The seven constructor fields are fixed; teams, venue, status and the numeric fields start null
 * or zero until assigned.
 */
public class MatchItem implements Serializable {
    public final String matchId;
    public final String sport;
    public final String date;
    public final String time;
    public final String league;
    public final String location;
    public final String country;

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

    public MatchItem(String matchId, String sport, String date, String time, String league, String location, String country) {
        this.matchId = matchId;
        this.sport = sport;
        this.date = date;
        this.time = time;
        this.league = league;
        this.location = location;
        this.country = country;
    }

    public final String getSport() {
        return sport;
    }
    /**
     * Returns null until roundName is assigned.
     */
    public final String getRoundName() {
        return roundName;
    }
}
