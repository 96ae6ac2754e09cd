package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

/**
 * A player's fantasy points in one match: who, the points, how many users picked the player
 * (selected_by), and whether the user's team has the player (is_selected) and the player is among
 * the match's top players (top_player), both 1 for yes.
 */
public class PlayerPoint implements Serializable {
    public String playerId;
    public String name;
    public String points;
    public String selectedBy;
    public String photoUrl;
    public String country;
    public String role;
    public int isSelected;
    public int topPlayer;

    public PlayerPoint() {
    }
}
