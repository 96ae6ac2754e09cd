package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

/**
 * Prize and rank are stored as text, not numbers.
 */
public class WinnerModel implements Serializable {
    public String name;
    public String prize;
    public String rank;
}
