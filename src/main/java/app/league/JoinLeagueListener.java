package app.league;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class JoinLeagueListener implements android.view.View.OnClickListener {
	public final LeagueListFragment owner;

	public final LeagueDetails league;

	public JoinLeagueListener(LeagueListFragment fragment, LeagueDetails leagueDetails) {
		owner = fragment;
		league = leagueDetails;
	}

	/**
	 * Stores the league in the static selectedLeague, then passes that value on. Both casts need
	 * getActivity() to yield a NewLeagueActivity.
	 */
	@Override
	public void onClick(android.view.View v) {
		((NewLeagueActivity) owner.getActivity()).selectedLeague = league;
		((NewLeagueActivity) owner.getActivity()).openTeamSelection(NewLeagueActivity.selectedLeague);
	}
}
