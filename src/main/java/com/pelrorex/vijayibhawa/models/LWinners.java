package com.pelrorex.vijayibhawa.models;
public class LWinners implements java.io.Serializable {
}
