/*
 * One selectable amount option; it starts unselected, and only the selected flag can change.
 */
package com.pelrorex.vijayibhawa.models;

public class ChooseAmount {
    public final String amount;
    public boolean selected;

    public ChooseAmount(String amount) {
        this.amount = amount;
        this.selected = false;
    }
}
