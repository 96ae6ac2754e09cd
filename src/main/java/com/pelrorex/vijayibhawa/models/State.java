/*
 * Immutable pair of a numeric state id and its name.
 */
package com.pelrorex.vijayibhawa.models;

public class State {
    public final int id;
    public final String name;

    public State(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
