/*
 * Toggles the league list between ascending and descending order using a MultiComparator built
 * with key 12. It clears the arrow icons on the winners, teams and entry headers, shows the
 * direction on the winnings header, and then refreshes the adapter.
 */
package app.league;

import android.view.View;

import com.vijayibhawa.R;

import java.util.Collections;

import app.sort.MultiComparator;

public final class TeamSortClickListener implements View.OnClickListener {
    public final LeagueListFragment owner;

    public TeamSortClickListener(LeagueListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        LeagueListFragment fragment = owner;
        fragment.winnersView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        fragment.teamsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        fragment.entryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // winningsSortToggled true means the last sort was descending, so this click sorts
        // ascending with an up arrow. The flag flips on every click, starting from whatever value
        // the fragment holds.
        if (fragment.winningsSortToggled) {
            fragment.winningsSortToggled = false;
            fragment.winningsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
            Collections.sort(fragment.leagueList, new MultiComparator(12));
        } else {
            fragment.winningsSortToggled = true;
            fragment.winningsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            Collections.sort(fragment.leagueList, Collections.reverseOrder(new MultiComparator(12)));
        }
        fragment.leagueAdapter.notifyDataSetChanged();
    }
}
