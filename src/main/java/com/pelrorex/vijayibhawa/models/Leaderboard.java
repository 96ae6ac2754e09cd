package com.pelrorex.vijayibhawa.models;
public class Leaderboard implements java.io.Serializable {
}
