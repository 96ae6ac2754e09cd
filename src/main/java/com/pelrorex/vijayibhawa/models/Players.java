/*
 * Holds one player's profile, fantasy stats and selection state, mostly as public fields that are
 * read and written directly. Three constructors fill different subsets: a squad entry with price,
 * team and score, a full profile with name, photo and display details, or nothing at all. Any
 * field a constructor skips keeps its Java default or its initializer.
 */
package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

public class Players implements Serializable {
    public String id;
    public String name;
    public double weight;
    public double price;
    public String photo;
    public String nickname;
    public String birthplace;
    public String height;
    public String nationality;
    public String displayName;
    public String imageUrl;

    public String position;
    public String firstName;
    public String lastName;
    public String role;
    public double selectedPercent;
    public String teamName;
    public String country;
    public double score;
    /**
     * These flags start false, but as Boolean objects they can later be set to null, and unboxing
     * null throws.
     */
    public Boolean isInjured = false;
    public Boolean isSubstitute = false;
    public Boolean isDoubtful = false;
    public String team, teamShort;
    public double credits;
    public int points;
    public int rank;
    public boolean selected = false;
    public boolean isCaptain;
    /**
     * Among the methods, only markTrusted and markPremium set these flags, and only to true; no
     * method here sets them back to false.
     */
    public boolean trusted = false;
    public boolean premium = false;

    public int age;

    public final String getDisplayName() {
        return this.displayName;
    }


    public final String getName() {
        return this.name;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * isSelected and setSelected give list code getter and setter access to the same selected
     * field.
     */
    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void markTrusted() {
        this.trusted = true;
    }

    public final void markPremium() {
        this.premium = true;
    }

    /**
     * This constructor leaves name, displayName and the other profile text null, and selected
     * stays false.
     */
    public Players(String id, double price, String team, String teamShort, double score) {
        this.id = id;
        this.price = price;
        this.team = team;
        this.teamShort = teamShort;
        this.score = score;
    }
    public Players(String id, String name, double weight, double price, String photo, String nickname, String birthplace, String height, String nationality,  String displayName, String imageUrl) {
        this.id = id;
        this.name = name;
        this.weight = weight;
        this.price = price;
        this.photo = photo;
        this.nickname = nickname;
        this.birthplace = birthplace;
        this.height = height;
        this.nationality = nationality;

        this.displayName = displayName;
        this.imageUrl = imageUrl;

        this.selected = false;
    }

    /**
     * All fields keep their defaults, with the three Boolean flags and selected, trusted and
     * premium false.
     */
    public Players() {

    }
}
