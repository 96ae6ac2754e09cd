/*
 * On a click, hands the LWinners entry this listener was built with to the owner fragment's
 * openMatchHistory.
 */
package app.league;

import com.pelrorex.vijayibhawa.models.LWinners;

public final class WinnersClickListener implements android.view.View.OnClickListener {
	public final PointsFragment owner;
	public final LWinners winner;

	public WinnersClickListener(PointsFragment fragment, LWinners winnerData) {
		owner = fragment;
		winner = winnerData;
	}

	@Override
	public void onClick(android.view.View v) {
		int position = PointsFragment.DEFAULT_POSITION;
		owner.openMatchHistory(winner);
	}
}
