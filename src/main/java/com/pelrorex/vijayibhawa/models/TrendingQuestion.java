/*
 * One question's numeric id and its text, both unset until assigned.
 */
package com.pelrorex.vijayibhawa.models;

public class TrendingQuestion {

    public int id;
    public String question;
}
