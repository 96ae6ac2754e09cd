package com.pelrorex.vijayibhawa.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One fantasy team of a match: its players (comma-separated ids, and per role), captain and
 * vice-captain, the credits it used and, once the match runs, its rank, points and winnings. It is
 * also a row of the local MyTeam table (AppDatabase). The four role strings hold the ids of the
 * players of each role, in the order every sport uses them: first role (wicket keepers,
 * defenders, goal keepers, point guards), second (batsmen), third (all-rounders) and fourth
 * (bowlers); basketball's fifth role (centers) is {@link #center}.
 */
@Entity(tableName = "MyTeam")
public class MyTeam implements Serializable {

    /** Row key: team id followed by the innings type (dbteam_id). */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "dbteam_id")
    public String uniqueId = "";

    @ColumnInfo(name = "team_id")
    public int teamId;

    @ColumnInfo(name = "match_id")
    public String matchId;

    @ColumnInfo(name = "user_id")
    public String userId;

    public String created;

    /** The team's label, e.g. "T1". */
    public String teamName;

    /** Comma-separated ids of all players of the team. */
    @ColumnInfo(name = "player_id")
    public String playerIds;

    public String captainName;
    public String viceCaptainName;

    @ColumnInfo(name = "cap_id")
    public String captainId;

    @ColumnInfo(name = "vice_cap_id")
    public String viceCaptainId;

    public String captainPhoto;
    public String viceCaptainPhoto;

    /** Player ids per role (first to fourth role). */
    public String wicket;
    public String batting;
    public String allRounders;
    public String bowlers;

    /** Basketball centers (fifth role), comma-separated ids. */
    public String center;

    @ColumnInfo(name = "wk_count")
    public String wkCount;

    @ColumnInfo(name = "bat_count")
    public String batCount;

    @ColumnInfo(name = "ar_count")
    public String arCount;

    @ColumnInfo(name = "bowl_count")
    public String bowlCount;

    /** How many of the team's players come from the match's first and second side. */
    public String team1Count;
    public String team2Count;

    /** Credits the team used. */
    public double credit;

    public String rank;
    public String points;

    @ColumnInfo(name = "winning_amount")
    public String winningAmount;

    /** The team has already joined the contest at hand (is_exists). */
    @ColumnInfo(name = "isJoinContest")
    public boolean exists;

    /** Ticked in a team-selection list. */
    @ColumnInfo(name = "selectedTeam")
    public Boolean selected = false;

    /** TEAM_TYPE_SEVEN_FOUR or TEAM_TYPE_TEN_ONE. */
    @ColumnInfo(name = "team_type")
    public String inningsType;

    @ColumnInfo(name = "joined_Id")
    public String joinedId;

    /** Team name its owner chose (shown on joined-team lists). */
    @ColumnInfo(name = "user_team_name")
    public String userTeamName;

    public String photo;

    /** The match's sides, as the players' team names show them. */
    public String team1Name;
    public String team2Name;

    @Ignore
    public String team1ShortName;

    @Ignore
    public String team2ShortName;

    /** Id of the joined entry of a contest (not the team id). */
    @Ignore
    public String id;

    @Ignore
    public String wonTimes;

    @Ignore
    public String teamNote;

    public MyTeam() {
    }

    @Ignore
    public MyTeam(int teamId, String matchId, String userId, String created, String teamName, String playerIds,
                  String captainName, String viceCaptainName, String wicket, String batting, String allRounders,
                  String bowlers, double credit, String rank, String points, String winningAmount, boolean exists) {
        this.teamId = teamId;
        this.matchId = matchId;
        this.userId = userId;
        this.created = created;
        this.teamName = teamName;
        this.playerIds = playerIds;
        this.captainName = captainName;
        this.viceCaptainName = viceCaptainName;
        this.wicket = wicket;
        this.batting = batting;
        this.allRounders = allRounders;
        this.bowlers = bowlers;
        this.credit = credit;
        this.rank = rank;
        this.points = points;
        this.winningAmount = winningAmount;
        this.exists = exists;
    }

    public final List<String> getWicketKeepers() {
        return split(wicket);
    }

    public final List<String> getBatsmen() {
        return split(batting);
    }

    public final List<String> getAllRounders() {
        return split(allRounders);
    }

    public final List<String> getBowlers() {
        return split(bowlers);
    }

    public final double getUsedCredits() {
        return credit;
    }

    public final String getPlayerIds() {
        return playerIds;
    }

    public final String getCaptain() {
        return captainName;
    }

    public final String getViceCaptain() {
        return viceCaptainName;
    }

    /** "4,9,21" gives [4, 9, 21]; an empty or missing list gives none. */
    private static List<String> split(String ids) {
        ArrayList<String> list = new ArrayList<>();
        if (ids == null || ids.trim().length() == 0) {
            return list;
        }
        for (String id : ids.split(",")) {
            list.add(id);
        }
        return list;
    }
}
