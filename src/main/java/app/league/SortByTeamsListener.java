/*
 * Sorts the owner's leagues by MultiComparator(9) and shows this through the teams header: that
 * header turns indigo while the others turn light blue and lose their arrows. owner.showEntry
 * decides the direction and flips on each click: true gives ascending with an up arrow, false
 * gives reversed with a down arrow.
 */
package app.league;

import com.vijayibhawa.R;

import app.sort.MultiComparator;
import app.format.LabelFormatter;

public final class SortByTeamsListener implements android.view.View.OnClickListener {
	public final ViewMoreLeagueFragment owner;

	public SortByTeamsListener(ViewMoreLeagueFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(android.view.View v) {
		LabelFormatter.applyTextColor(owner, R.color.light_blue, owner.winningsText);
		LabelFormatter.applyTextColor(owner, R.color.light_blue, owner.entryText);
		LabelFormatter.applyTextColor(owner, R.color.light_blue, owner.winnersText);
		LabelFormatter.applyTextColor(owner, R.color.indigo, owner.teamsText);
		owner.winnersText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		owner.winningsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		owner.entryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		if (owner.showEntry) {
			owner.showEntry = false;
			owner.teamsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
			// The sort is in place, so the adapter must be told afterwards.
			java.util.Collections.sort(owner.leagues, new MultiComparator(9));
		} else {
			owner.showEntry = true;
			owner.teamsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
			java.util.Collections.sort(owner.leagues, java.util.Collections.reverseOrder(new MultiComparator(9)));
		}
		owner.leagueAdapter.notifyDataSetChanged();
	}
}
