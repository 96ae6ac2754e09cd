/*
 * Serializable wrapper holding one MatchItem; the no-argument constructor leaves match null.
 */
package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

public class ContestJoined implements Serializable {

    public ContestJoined(MatchItem match) {
        this.match = match;
    }

    public ContestJoined() {

    }

    public MatchItem match;

}
