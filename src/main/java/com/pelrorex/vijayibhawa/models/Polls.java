/*
 * Empty model class that declares no fields or methods.
 */
package com.pelrorex.vijayibhawa.models;

public class Polls {
}
