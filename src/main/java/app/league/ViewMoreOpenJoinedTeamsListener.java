/*
 * Opens ViewJoinTeamsActivity for one league from the view-more list. The league is first stored
 * in the static NewLeagueActivity.selectedLeague, and that value is put in the Bundle under
 * "LeagueDetails".
 */
package app.league;

import android.content.Intent;
import android.os.Bundle;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.activity.ViewJoinTeamsActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class ViewMoreOpenJoinedTeamsListener implements android.view.View.OnClickListener {
	public final ViewMoreLeagueFragment owner;

	public final LeagueDetails league;

	public ViewMoreOpenJoinedTeamsListener(ViewMoreLeagueFragment fragment, LeagueDetails league) {
		owner = fragment;
		this.league = league;
	}

	@Override
	public void onClick(android.view.View v) {
		((NewLeagueActivity) owner.requireActivity()).selectedLeague = league;
		// Both casts throw ClassCastException unless requireActivity() yields a NewLeagueActivity.
		NewLeagueActivity activity = (NewLeagueActivity) owner.requireActivity();
		// requireActivity throws IllegalStateException if the fragment is not attached.
		Intent intent = new Intent(activity, ViewJoinTeamsActivity.class);
		Bundle bundle = new Bundle();
		// Read just after being set, so it holds this listener's league.
		bundle.putSerializable("LeagueDetails", NewLeagueActivity.selectedLeague);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
