package com.pelrorex.vijayibhawa.models;

/**
 * All values are kept as strings, including points and total.
 */
public class MatchPoints {

    public String playerId;

    public String points;
    public String total;
}
