/*
 * Plain holder pairing a numeric city id with its name.
 */
package com.pelrorex.vijayibhawa.models;

public class City {
    public int id;
    public String name;
}
