/*
 * Pairs a user id with a score, both fixed when built; rank stays null and isWinner false until
 * they are assigned.
 */
package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

public class RankCalculation implements Serializable {
    public final String userId;
    public final String score;
    public String rank;
    public boolean isWinner;

    public RankCalculation(String userId, String score) {
        this.userId = userId;
        this.score = score;
    }
}
