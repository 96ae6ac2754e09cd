package com.pelrorex.vijayibhawa.models;
public class VerifyAccountDetails implements java.io.Serializable {
}
