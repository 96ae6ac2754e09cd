package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fields not set by the constructor start at defaults: null strings, zero numbers, false flags;
 * winningPercent stays null until assigned.
 */
public class LeagueDetails implements Serializable {
    public double minPrize;
    public double maxPrize;
    public final String createdAt;
    public String tag;
    public String code;
    public String sport;
    public String league;
    public String startTime;
    public String endTime;
    public String summary;
    public String description;
    public String imageUrl;
    public final String place;
    public boolean isPrivate;
    public final String venue;
    public final String format;
    public final int leagueId;
    public final int capacity;
    public final int priority;
    public boolean active;
    public String entryFee;
    public int maxEntries;
    public String prizePool;
    public int totalSpots;
    public int spots;
    public String label;
    /** Top prize ("top_prize"). */
    public String level;
    /** Prize pool as display text ("winning_amount_str"). */
    public String winningAmountStr;
    public boolean joined;
    public Double winningPercent;
    public String contestName;
    public boolean isConfirmed;
    public String leagueType;
    public String category;
    public String status;
    public final String key;
    public String name;
    public MatchItem match;
    /**
     * Sets the final identity fields plus summary and active; prize, fee, spot and match fields
     * must be filled afterwards.
     */
    public LeagueDetails(int leagueId, String key, String createdAt,String format, String place, String venue, String summary, int capacity, int priority, boolean active) {
        new ArrayList<>();
        this.leagueId = leagueId;
        this.createdAt = createdAt;
        this.format = format;
        this.place = place;
        this.venue = venue;
        this.summary = summary;
        this.capacity = capacity;
        this.priority = priority;
        this.active = active;
        this.key = key;
    }
}
