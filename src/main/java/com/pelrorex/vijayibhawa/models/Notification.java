/*
 * Plain holder of one notification's text, time, type and image URL.
 */
package com.pelrorex.vijayibhawa.models;

public class Notification {

    public String title;
    public String body;
    public String time;
    public String type;
    public String imageUrl;
}
