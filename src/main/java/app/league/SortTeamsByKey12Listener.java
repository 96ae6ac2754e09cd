/*
 * Sorts the ViewMoreLeagueFragment's leagues with MultiComparator key 12 when its winnings label
 * is tapped, flipping the direction on each tap. LabelFormatter.applyTextColor colours the
 * winnings label indigo and the other three light blue, and the other arrows are cleared. The list
 * is then sorted in place and leagueAdapter is notified.
 */
package app.league;

import android.view.View;

import app.format.LabelFormatter;
import app.sort.MultiComparator;

import com.vijayibhawa.R;

import java.util.Collections;

public final class SortTeamsByKey12Listener implements View.OnClickListener {
    public final ViewMoreLeagueFragment fragment;

    public SortTeamsByKey12Listener(ViewMoreLeagueFragment paramViewMoreLeagueFragment) {
        this.fragment = paramViewMoreLeagueFragment;
    }

    public void onClick(View paramView) {
        ViewMoreLeagueFragment localViewMoreLeagueFragment = this.fragment;
        LabelFormatter.applyTextColor(localViewMoreLeagueFragment, R.color.indigo, localViewMoreLeagueFragment.winningsText);
        LabelFormatter.applyTextColor(localViewMoreLeagueFragment, R.color.light_blue, localViewMoreLeagueFragment.entryText);
        LabelFormatter.applyTextColor(localViewMoreLeagueFragment, R.color.light_blue, localViewMoreLeagueFragment.winnersText);
        LabelFormatter.applyTextColor(localViewMoreLeagueFragment, R.color.light_blue, localViewMoreLeagueFragment.teamsText);
        localViewMoreLeagueFragment.winnersText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        localViewMoreLeagueFragment.teamsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        localViewMoreLeagueFragment.entryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // When sortDescending is true, this tap sorts ascending with an up arrow and clears the
        // flag. When it is false, the reversed comparator sorts descending with a down arrow and
        // sets the flag.
        if (localViewMoreLeagueFragment.sortDescending) {
            localViewMoreLeagueFragment.sortDescending = false;
            localViewMoreLeagueFragment.winningsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
            // The sort reorders leagues in place, so the adapter is notified afterwards to redraw
            // its rows in the new order.
            Collections.sort(localViewMoreLeagueFragment.leagues, new MultiComparator(12));
            localViewMoreLeagueFragment.leagueAdapter.notifyDataSetChanged();
            return;
        }
        localViewMoreLeagueFragment.sortDescending = true;
        localViewMoreLeagueFragment.winningsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        Collections.sort(localViewMoreLeagueFragment.leagues, Collections.reverseOrder(new MultiComparator(12)));
        localViewMoreLeagueFragment.leagueAdapter.notifyDataSetChanged();
    }
}
