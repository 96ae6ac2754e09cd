package com.pelrorex.vijayibhawa.models;

/**
 * All values are kept as strings, including points and total.
 */
public class MatchPoints {

    public String playerId;

    /** Match name of one row of a user's match-wise leaderboard points. */
    public String name;

    public String points;
    public String total;
}
