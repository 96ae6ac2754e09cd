/*
 * Hosts the app's bottom navigation over a fragment container. onCreate loads a BlankFragment into
 * framecontainer, disables the third menu item and hands item selection to a TaggedHolder built
 * with this activity. onActivityResult only logs each string extra of a returned intent.
 */
package com.pelrorex.vijayibhawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vijayibhawa.R;

import app.ui.TaggedHolder;

import app.league.BlankFragment;

public class NavigationActivity extends AppCompatActivity {

    public BottomNavigationView bottomNavigationView;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("NavigationActivity","API Response : ");
        if (data != null) {
            // Bundle.getString gives null for a key whose value is not a String, so only string
            // extras are logged.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    if (bundle.getString(key) != null) {
                        Log.d("NavigationActivity", key + " : " + bundle.getString(key));
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        bottomNavigationView = findViewById(R.id.bottomnavigationbar);
        // Clearing the background leaves the bar without its own background.
        bottomNavigationView.setBackground(null);
        // Items are zero-based, so index 2 is the third item, which stays visible but cannot be
        // selected.
        bottomNavigationView.getMenu().getItem(2).setEnabled(false);
        FragmentManager beginTransaction = getSupportFragmentManager();
        FragmentTransaction addToBackStack = beginTransaction.beginTransaction();
        // replace is committed without addToBackStack, so back does not return to an empty
        // container.
        addToBackStack.replace(R.id.framecontainer, new BlankFragment(), null);
        addToBackStack.commit();
        bottomNavigationView.setOnNavigationItemSelectedListener(new TaggedHolder(this, 29));
    }

    public void onClick(View view) {
        view.getId();
    }
}
