package com.pelrorex.vijayibhawa.models;

/**
 * Plain holder; all four fields start null until assigned.
 */
public class Banners {

    public String title;
    public String link;
    public String imageUrl;
    /** What a tap opens: REFERRAL, TELEGRAM, ADD_CASH or OTHER. */
    public String type;
}
