package com.pelrorex.vijayibhawa.models;
public class MyTeam implements java.io.Serializable {
}
