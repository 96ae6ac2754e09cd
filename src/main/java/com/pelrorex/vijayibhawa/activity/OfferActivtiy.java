/*
 * Shows the offers layout returned by getLayoutId; onCreate only puts the back-arrow icon on the
 * toolbar after the base setup runs.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.vijayibhawa.R;

public class OfferActivtiy extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_offer_activtiy;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
    }
}
