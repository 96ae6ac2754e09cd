package com.pelrorex.vijayibhawa.models;

/**
 * Plain holder; all three fields start null until assigned.
 */
public class Banners {

    public String title;
    public String link;
    public String imageUrl;
}
