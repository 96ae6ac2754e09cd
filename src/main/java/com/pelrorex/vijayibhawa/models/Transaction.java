package com.pelrorex.vijayibhawa.models;
public class Transaction implements java.io.Serializable {
}
