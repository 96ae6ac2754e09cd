package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

/**
 * Winning amount and rank are stored as text, not numbers.
 */
public class WinnerModel implements Serializable {
    public String teamName;
    public String winningamount;
    public String rank;
}
