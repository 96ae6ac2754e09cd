/*
 * Holder of one promo code with its minimum amount, description, expiry text and active flag.
 */
package com.pelrorex.vijayibhawa.models;

public class Promocodes {

    public String code;
     public String minAmount;
     public String description;
     public String expiry;
      public boolean active;
}
