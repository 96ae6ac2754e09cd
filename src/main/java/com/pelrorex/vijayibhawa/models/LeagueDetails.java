/*
 * Describes one contest of a match: its identity, prizes, fees, spots and the current user's join
 * state. The constructor fixes the identity and size fields as final. Every other field is public
 * and mutable and is filled in afterwards, with match pointing to the MatchItem it belongs to. The
 * class is Serializable, as MatchItem also is, so the object can be passed along with its match.
 */
package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;
import java.util.ArrayList;

public class LeagueDetails implements Serializable {
    public double maxCashBonus;
    public double maxReferralBonus;
    /**
     * Set once by the constructor; the name field further down is separate and does not change it.
     */
    public final String leagueName;
    public String points;
    public String gadgetTopPrize;
    public String imageUrl;
    public String maxTeams;
    public String slug;
    public String image;
    public String entryFee;
    public String description;
    public String typeName;
    public final String winningAmount;
    public boolean isPrivate;
    public final String winnerCount;
    public final String contestType;
    public final int leagueId;
    /**
     * These final counts stay as given to the constructor, while joinedCount and leagueJoinedCount
     * are separate fields that may change.
     */
    public final int spotsLeft;
    public final int contestSize;
    public boolean isJoined;
    public String leagueJoinedCount;
    public int joinedCount;
    public String entryFeeFull;
    public int teamsDiscount;
    public int entryFeeDiscount;
    public String winners;
    /** Top prize ("top_prize"). */
    public String topPrize;
    /** Prize pool as display text ("winning_amount_str"). */
    public String winningAmountStr;
    public boolean multiJoin;
    /**
     * This is boxed, so it stays null until assigned, and unboxing it before then throws.
     */
    public Double winningPercent;
    public String rank;
    public boolean isConfirmed;
    public String leagueType;
    public String status;
    public String joinedAt;
    public final String matchId;
    public String name;
    public MatchItem match;
    /**
     * Sets the final identity fields plus entryFee and isJoined; prize, fee, spot and match fields
     * must be filled afterwards.
     */
    public LeagueDetails(int leagueId, String matchId, String leagueName,String contestType, String winningAmount, String winnerCount, String entryFee, int spotsLeft, int contestSize, boolean isJoined) {
        new ArrayList<>();
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.contestType = contestType;
        this.winningAmount = winningAmount;
        this.winnerCount = winnerCount;
        this.entryFee = entryFee;
        this.spotsLeft = spotsLeft;
        this.contestSize = contestSize;
        this.isJoined = isJoined;
        this.matchId = matchId;
    }
}
