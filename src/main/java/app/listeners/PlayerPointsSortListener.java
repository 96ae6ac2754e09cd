/*
 * Each click sorts the player points list by MultiComparator(14), alternating between forward and
 * reversed order, then redraws the list through the adapter.
 */
package app.listeners;

import android.view.View;

import app.sort.MultiComparator;

import com.pelrorex.vijayibhawa.activity.PlayerPoints;

import java.util.Collections;

public final class PlayerPointsSortListener implements View.OnClickListener {
    private final PlayerPoints activity;

    public PlayerPointsSortListener(PlayerPoints activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null or empty list is left alone, and the isInitial flag is not flipped.
        if (activity.pointsList == null || activity.pointsList.size() <= 0) return;

        // With isInitial true, the first click sorts forward and sets the flag to false; the
        // second click sorts in reverse and sets it back to true.
        if (activity.isInitial) {
            activity.isInitial = false;
            Collections.sort(activity.pointsList, new MultiComparator(14));
        } else {
            activity.isInitial = true;
            Collections.sort(activity.pointsList, Collections.reverseOrder(new MultiComparator(14)));
        }
        activity.mAdapter.notifyDataSetChanged();

    }
}
