/*
 * Shows the activity_place_order layout and nothing else; no listeners, data loading or result
 * handling are set up.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vijayibhawa.R;

public class PlaceOrder extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
    }
}
