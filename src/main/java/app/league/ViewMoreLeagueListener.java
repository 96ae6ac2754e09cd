/*
 * Starts ViewMoreLeagueActivity with a Bundle holding the league under "LeagueDetails", the team
 * count under "team_count" and the group name under "groupName".
 */
package app.league;

import android.content.Intent;
import android.os.Bundle;

import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class ViewMoreLeagueListener implements android.view.View.OnClickListener {
	public final LeagueFragment owner;

	public final LeagueDetails league;

	public final String groupName;

	public ViewMoreLeagueListener(LeagueFragment fragment, LeagueDetails leagueDetails, String g) {
		owner = fragment;
		league = leagueDetails;
		groupName = g;
	}

	@Override
	public void onClick(android.view.View v) {
		Intent intent = new Intent(owner.requireActivity(), ViewMoreLeagueActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("LeagueDetails", league);
		// teamCount is a static field read at click time, not when the listener was built.
		bundle.putInt("team_count", LeagueFragment.teamCount);
		bundle.putString("groupName", groupName);
		intent.putExtras(bundle);
		owner.startActivity(intent);
	}
}
