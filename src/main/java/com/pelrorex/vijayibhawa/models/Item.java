/*
 * Named entry whose icon is always the cricket drawable, fixed when the object is built.
 */
package com.pelrorex.vijayibhawa.models;

import com.vijayibhawa.R;

public class Item {
    public final String name;
    public final int iconResId;

    public Item(String name) {
        this.name = name;
        this.iconResId = R.drawable.cricket; // Default icon
    }

}
