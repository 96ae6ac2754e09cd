/*
 * Sorts the LeagueListFragment's leagueList with MultiComparator key 11 when its winners label is
 * tapped, flipping the direction on each tap. It colours the winners label indigo, sets the other
 * three labels to light blue and clears their arrows. It then sorts the list in place and notifies
 * leagueAdapter.
 */
package app.league;

import android.view.View;

import app.sort.MultiComparator;

import com.vijayibhawa.R;

import java.util.Collections;

public final class SortTeamsByKey11Listener implements View.OnClickListener {
  public final LeagueListFragment fragment;

  public SortTeamsByKey11Listener(LeagueListFragment paramLeagueListFragment) {
    this.fragment = paramLeagueListFragment;
  }

  public void onClick(View paramView) {
    LeagueListFragment localLeagueListFragment = this.fragment;
    // All four labels are recoloured on every tap, so only the tapped label stays indigo,
    // whichever header was used before.
    localLeagueListFragment.winningsView.setTextColor(localLeagueListFragment.getResources().getColor(R.color.light_blue));
    localLeagueListFragment.entryView.setTextColor(localLeagueListFragment.getResources().getColor(R.color.light_blue));
    localLeagueListFragment.winnersView.setTextColor(localLeagueListFragment.getResources().getColor(R.color.indigo));
    localLeagueListFragment.teamsView.setTextColor(localLeagueListFragment.getResources().getColor(R.color.light_blue));
    localLeagueListFragment.winningsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    localLeagueListFragment.teamsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    localLeagueListFragment.entryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    // When winnersSortToggled is true, the list sorts ascending with an up arrow and the flag
    // clears. When it is false, Collections.reverseOrder gives a descending sort with a down arrow
    // and the flag sets.
    if (localLeagueListFragment.winnersSortToggled) {
      localLeagueListFragment.winnersSortToggled = false;
      localLeagueListFragment.winnersView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
      // Collections.sort is stable, so leagues that compare equal keep their current relative
      // order.
      Collections.sort(localLeagueListFragment.leagueList, new MultiComparator(11));
      localLeagueListFragment.leagueAdapter.notifyDataSetChanged();
      return;
    }
    localLeagueListFragment.winnersSortToggled = true;
    localLeagueListFragment.winnersView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
    Collections.sort(localLeagueListFragment.leagueList, Collections.reverseOrder(new MultiComparator(11)));
    localLeagueListFragment.leagueAdapter.notifyDataSetChanged();
  }
}
