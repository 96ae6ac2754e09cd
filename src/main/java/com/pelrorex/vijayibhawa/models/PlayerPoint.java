package com.pelrorex.vijayibhawa.models;
public class PlayerPoint implements java.io.Serializable {
}
