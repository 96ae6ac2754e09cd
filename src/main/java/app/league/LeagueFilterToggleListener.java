/*
 * Flips the shared Filter's selected flag on each click and repaints its chip: green when
 * selected, the window background color otherwise. The change lives in the Filter object, so it
 * persists after the listener is gone.
 */
package app.league;

import com.pelrorex.vijayibhawa.models.Filter;
import com.vijayibhawa.R;

public final class LeagueFilterToggleListener implements android.view.View.OnClickListener {
	public final LeagueFragment owner;

	public final Filter filter;

	public final android.widget.TextView view;

	public LeagueFilterToggleListener(LeagueFragment fragment, Filter f, android.widget.TextView v) {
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
