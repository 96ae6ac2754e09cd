/*
 * Shows the fantasy point system screen from activity_fantasy_point_system; onCreate sets that
 * layout and looks up its recycler view and the T20, ODI, Test and T10 sections into local
 * variables.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vijayibhawa.R;

public class FantasyPointSystem extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fantasy_point_system);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayout T20 = findViewById(R.id.layout_T20);
        LinearLayout ODI = findViewById(R.id.layout_odi);
        LinearLayout Test = findViewById(R.id.layout_Test);
        LinearLayout T10 = findViewById(R.id.layout_T10);
    }
}
