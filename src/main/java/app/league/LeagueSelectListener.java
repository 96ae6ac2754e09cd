/*
 * On a click, passes the league this listener was built with to the owner fragment's
 * fetchWinningBreakup.
 */
package app.league;

import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class LeagueSelectListener implements android.view.View.OnClickListener {
	public final LeagueFragment owner;

	public final LeagueDetails league;

	public LeagueSelectListener(LeagueFragment fragment, LeagueDetails leagueDetails) {
		owner = fragment;
		league = leagueDetails;
	}

	@Override
	public void onClick(android.view.View v) {
		owner.fetchWinningBreakup(league);
	}
}
