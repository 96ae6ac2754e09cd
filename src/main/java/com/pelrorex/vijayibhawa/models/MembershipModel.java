/*
 * Holds membership plan fields as plain strings. It extends JSONObject, but these fields are
 * separate from the object's JSON entries, so put, get and toString do not touch them.
 */
package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

import org.json.JSONObject;

public class MembershipModel extends JSONObject implements Serializable {

        public String id;
     public String name;
    public String price;
     public String duration;
    public String validity;
     public String benefits;
    public String expiry;
    public String startDate;
    public String status;
    public String discount;
    public String planId;
    public String planType;
    public String mid;
}
