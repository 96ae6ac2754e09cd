/*
 * Empty Serializable class that declares no fields or methods of its own.
 */
package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

public  class AsliVijayatResultMode implements Serializable {
}
