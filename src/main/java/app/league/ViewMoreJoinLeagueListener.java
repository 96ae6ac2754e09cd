package app.league;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

/**
 * Joins from the view-more screen.
 */
public final class ViewMoreJoinLeagueListener implements android.view.View.OnClickListener {
	public final ViewMoreLeagueFragment owner;

	public final LeagueDetails league;

	public ViewMoreJoinLeagueListener(ViewMoreLeagueFragment fragment, LeagueDetails leagueDetails) {
		owner = fragment;
		league = leagueDetails;
	}

	/**
	 * Stores the league in the static selectedLeague before passing that value on. Both casts need
	 * getActivity() to yield a NewLeagueActivity.
	 */
	@Override
	public void onClick(android.view.View v) {
		((NewLeagueActivity) owner.getActivity()).selectedLeague = league;
		((NewLeagueActivity) owner.getActivity()).openTeamSelection(NewLeagueActivity.selectedLeague);
	}
}
