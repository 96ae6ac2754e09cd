package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

/**
 * One row of a series leaderboard ranking: the user, points, rank, name and photo.
 */
public class LWinners implements Serializable {
    public String userId;
    public String points;
    public String rank;
    public String name;
    public String photo;

    public LWinners(String userId, String points, String rank, String name, String photo) {
        this.userId = userId;
        this.points = points;
        this.rank = rank;
        this.name = name;
        this.photo = photo;
    }
}
