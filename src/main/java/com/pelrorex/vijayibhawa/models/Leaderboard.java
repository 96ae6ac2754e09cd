package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

/**
 * One series leaderboard: its id (lbId), how many win (win_count), its description, which the
 * list shortens and the info dialog shows whole, and the series name.
 */
public class Leaderboard implements Serializable {
    public String id;
    public String winCount;
    public String description;
    public String seriesName;

    public Leaderboard(String id, String winCount, String description, String seriesName) {
        this.id = id;
        this.winCount = winCount;
        this.description = description;
        this.seriesName = seriesName;
    }
}
