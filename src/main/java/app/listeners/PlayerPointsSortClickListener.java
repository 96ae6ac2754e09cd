/*
 * Flips the player points list between two sort orders on each tap, using the activity's isLoading
 * flag to remember which order comes next.
 */
package app.listeners;

import android.view.View;

import app.sort.MultiComparator;
import com.pelrorex.vijayibhawa.activity.PlayerPoints;

import java.util.Collections;

/**
 * Sorts the points list inside {@link PlayerPoints}, alternating between
 * ascending and descending order on each click, and refreshes the adapter.
 */
public final class PlayerPointsSortClickListener implements View.OnClickListener {

    public final PlayerPoints playerPoints;

    public PlayerPointsSortClickListener(PlayerPoints playerPoints) {
        this.playerPoints = playerPoints;
    }

    @Override
    public void onClick(View v) {
        PlayerPoints activity = playerPoints;
        // A null or empty list skips the sort and leaves the flag unchanged.
        if (activity.pointsList != null && activity.pointsList.size() > 0) {
            // isLoading acts as the direction flag. When it is false, the list is sorted in
            // reverse and the flag is set true, so the next tap sorts ascending.
            if (activity.isLoading) {
                activity.isLoading = false;
                Collections.sort(activity.pointsList, new MultiComparator(15));
            } else {
                activity.isLoading = true;
                Collections.sort(activity.pointsList, Collections.reverseOrder(new MultiComparator(15)));
            }
            activity.mAdapter.notifyDataSetChanged();
        }
    }
}
