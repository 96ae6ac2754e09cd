/*
 * Sorts the ViewMoreLeagueFragment's leagues with MultiComparator key 11 when its winners label is
 * tapped, flipping the direction on each tap. LabelFormatter.applyTextColor colours the winners
 * label indigo and the other three light blue, and the other arrows are cleared. The list is then
 * sorted in place and leagueAdapter is notified.
 */
package app.league;

import android.view.View;

import app.format.LabelFormatter;
import app.sort.MultiComparator;

import com.vijayibhawa.R;

import java.util.Collections;

public final class SortTeamsByKey11ListListener implements View.OnClickListener {
    public final ViewMoreLeagueFragment fragment;

    public SortTeamsByKey11ListListener(ViewMoreLeagueFragment paramViewMoreLeagueFragment) {
        this.fragment = paramViewMoreLeagueFragment;
    }

    public void onClick(View paramView) {
        ViewMoreLeagueFragment localViewMoreLeagueFragment = this.fragment;
        LabelFormatter.applyTextColor(localViewMoreLeagueFragment, R.color.light_blue, localViewMoreLeagueFragment.winningsText);
        LabelFormatter.applyTextColor(localViewMoreLeagueFragment, R.color.light_blue, localViewMoreLeagueFragment.entryText);
        LabelFormatter.applyTextColor(localViewMoreLeagueFragment, R.color.indigo, localViewMoreLeagueFragment.winnersText);
        LabelFormatter.applyTextColor(localViewMoreLeagueFragment, R.color.light_blue, localViewMoreLeagueFragment.teamsText);
        localViewMoreLeagueFragment.winningsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        localViewMoreLeagueFragment.teamsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        localViewMoreLeagueFragment.entryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // showWinners serves here only as the direction flag. When it is true, the list sorts
        // ascending with an up arrow and the flag clears; when it is false, the reversed
        // comparator sorts descending with a down arrow and the flag sets.
        if (localViewMoreLeagueFragment.showWinners) {
            localViewMoreLeagueFragment.showWinners = false;
            localViewMoreLeagueFragment.winnersText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
            // The sort reorders leagues in place, so the adapter is notified afterwards to redraw
            // its rows in the new order.
            Collections.sort(localViewMoreLeagueFragment.leagues, new MultiComparator(11));
            localViewMoreLeagueFragment.leagueAdapter.notifyDataSetChanged();
            return;
        }
        localViewMoreLeagueFragment.showWinners = true;
        localViewMoreLeagueFragment.winnersText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        Collections.sort(localViewMoreLeagueFragment.leagues, Collections.reverseOrder(new MultiComparator(11)));
        localViewMoreLeagueFragment.leagueAdapter.notifyDataSetChanged();
    }
}
