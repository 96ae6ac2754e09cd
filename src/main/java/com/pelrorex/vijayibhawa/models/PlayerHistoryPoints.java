/*
 * One player's points in one match, with every value kept as text.
 */
package com.pelrorex.vijayibhawa.models;

public class PlayerHistoryPoints {
    public String matchName;

    public String points;

    public String playerName;
}
