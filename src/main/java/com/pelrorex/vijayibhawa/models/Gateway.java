package com.pelrorex.vijayibhawa.models;
public class Gateway implements java.io.Serializable {
}
