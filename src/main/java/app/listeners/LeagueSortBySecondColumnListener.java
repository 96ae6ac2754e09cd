/*
 * Sort toggle for the teams header of ViewMoreLeagueActivity. Each click turns the teams header
 * indigo and resets the other three headers to light blue with no arrow. It then flips isVisible
 * to pick the order: ascending by MultiComparator(9) with an up arrow, or the reversed comparator
 * with a down arrow. The leagues list is sorted in place, and the activity's adapter is then told
 * to redraw.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.sort.MultiComparator;
import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;
import com.vijayibhawa.R;

import java.util.Collections;

public final class LeagueSortBySecondColumnListener implements View.OnClickListener {
    public final ViewMoreLeagueActivity activity;

    public LeagueSortBySecondColumnListener(ViewMoreLeagueActivity viewMoreLeagueActivity) {
        this.activity = viewMoreLeagueActivity;
    }

    @Override
    public void onClick(View view) {
        ViewMoreLeagueActivity vml = this.activity;
        vml.winnings.setTextColor(ContextCompat.getColor(vml, R.color.light_blue));
        vml.entry.setTextColor(ContextCompat.getColor(vml, R.color.light_blue));
        vml.winners.setTextColor(ContextCompat.getColor(vml, R.color.light_blue));
        vml.teams.setTextColor(ContextCompat.getColor(vml, R.color.indigo));
        vml.winners.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        vml.winnings.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        vml.entry.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // isVisible holds this header's last direction, and true means the next click sorts
        // ascending. It starts from whatever value the activity set, so false makes the first
        // click sort descending.
        if (vml.isVisible) {
            vml.isVisible = false;
            vml.teams.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
            Collections.sort(vml.leagues, new MultiComparator(9));
        } else {
            vml.isVisible = true;
            vml.teams.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            Collections.sort(vml.leagues, Collections.reverseOrder(new MultiComparator(9)));
        }
        vml.adapter.notifyDataSetChanged();
    }
}
