/*
 * Holds only a selected flag, which is false until it is set.
 */
package com.pelrorex.vijayibhawa.models;

public class Filter {

    public boolean selected;
}
