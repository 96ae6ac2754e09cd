/*
 * Sorts the leagues on ViewMoreLeagueActivity with MultiComparator mode 12, shown under the
 * winnings header, and reverses the direction on each click. It highlights winnings, resets the
 * other three headers to light blue with no arrow, and flips sortDescending. It then shows the
 * matching arrow, sorts the list in place and has the adapter redraw.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.sort.MultiComparator;
import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;
import com.vijayibhawa.R;

import java.util.Collections;

public final class SortLeaguesListener implements View.OnClickListener {
    public final ViewMoreLeagueActivity activity;

    public SortLeaguesListener(ViewMoreLeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ViewMoreLeagueActivity activity = this.activity;
        activity.winnings.setTextColor(ContextCompat.getColor(activity, R.color.indigo));
        activity.entry.setTextColor(ContextCompat.getColor(activity, R.color.light_blue));
        activity.winners.setTextColor(ContextCompat.getColor(activity, R.color.light_blue));
        activity.teams.setTextColor(ContextCompat.getColor(activity, R.color.light_blue));
        activity.winners.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        activity.teams.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        activity.entry.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // sortDescending holds the order of the last sort: when false the click sorts descending
        // with a down arrow, when true ascending with an up arrow.
        if (!activity.sortDescending) {
            activity.sortDescending = true;
            activity.winnings.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            // reverseOrder flips the comparator, so the one mode 12 serves both directions.
            Collections.sort(activity.leagues, Collections.reverseOrder(new MultiComparator(12)));
        } else {
            activity.sortDescending = false;
            activity.winnings.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
            Collections.sort(activity.leagues, new MultiComparator(12));
        }
        // The sort changes the list in place, so the adapter must be told before the new order
        // shows.
        activity.adapter.notifyDataSetChanged();
    }
}
