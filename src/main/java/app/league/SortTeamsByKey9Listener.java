/*
 * Sorts the LeagueListFragment's leagueList with MultiComparator key 9 when its teams label is
 * tapped, flipping the direction on each tap. It colours the teams label indigo, sets the other
 * three labels to light blue and clears their arrows. It then sorts the list in place and notifies
 * leagueAdapter.
 */
package app.league;

import android.view.View;

import app.sort.MultiComparator;

import com.vijayibhawa.R;

import java.util.Collections;

public final class SortTeamsByKey9Listener implements View.OnClickListener {
  public final LeagueListFragment fragment;

  public SortTeamsByKey9Listener(LeagueListFragment paramLeagueListFragment) {
    this.fragment = paramLeagueListFragment;
  }

  public void onClick(View paramView) {
    LeagueListFragment localLeagueListFragment = this.fragment;
    // All four labels are recoloured on every tap, so only the tapped label stays indigo,
    // whichever header was used before.
    localLeagueListFragment.winningsView.setTextColor(localLeagueListFragment.getResources().getColor(R.color.light_blue));
    localLeagueListFragment.entryView.setTextColor(localLeagueListFragment.getResources().getColor(R.color.light_blue));
    localLeagueListFragment.winnersView.setTextColor(localLeagueListFragment.getResources().getColor(R.color.light_blue));
    localLeagueListFragment.teamsView.setTextColor(localLeagueListFragment.getResources().getColor(R.color.indigo));
    localLeagueListFragment.winnersView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    localLeagueListFragment.winningsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    localLeagueListFragment.entryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    // When teamsSortToggled is true, the list sorts ascending with an up arrow and the flag
    // clears. When it is false, Collections.reverseOrder gives a descending sort with a down arrow
    // and the flag sets.
    if (localLeagueListFragment.teamsSortToggled) {
      localLeagueListFragment.teamsSortToggled = false;
      localLeagueListFragment.teamsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
      // Collections.sort is stable, so leagues that compare equal keep their current relative
      // order.
      Collections.sort(localLeagueListFragment.leagueList, new MultiComparator(9));
      localLeagueListFragment.leagueAdapter.notifyDataSetChanged();
      return;
    }
    localLeagueListFragment.teamsSortToggled = true;
    localLeagueListFragment.teamsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
    Collections.sort(localLeagueListFragment.leagueList, Collections.reverseOrder(new MultiComparator(9)));
    localLeagueListFragment.leagueAdapter.notifyDataSetChanged();
  }
}
