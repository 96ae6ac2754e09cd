/*
 * Holds only a category name, which is null until assigned.
 */
package com.pelrorex.vijayibhawa.models;

public class TradingCategories {

    public String name;
}
