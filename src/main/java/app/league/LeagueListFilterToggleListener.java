/*
 * Flips the shared Filter's selected flag on each click and repaints its chip: green when
 * selected, window background otherwise. These are the same colors bindItem in LeagueListFragment
 * uses, so a rebound chip shows the stored state.
 */
package app.league;

import com.pelrorex.vijayibhawa.models.Filter;
import com.vijayibhawa.R;

public final class LeagueListFilterToggleListener implements android.view.View.OnClickListener {
	public final LeagueListFragment owner;

	public final Filter filter;

	public final android.widget.TextView view;

	public LeagueListFilterToggleListener(LeagueListFragment fragment, Filter f, android.widget.TextView v) {
		owner = fragment;
		filter = f;
		view = v;
	}

	@Override
	public void onClick(android.view.View v) {
		filter.selected = !filter.selected;
		int color = filter.selected ? owner.getResources().getColor(R.color.green) : owner.getResources().getColor(R.color.window_background);
		view.setBackgroundColor(color);
	}
}
