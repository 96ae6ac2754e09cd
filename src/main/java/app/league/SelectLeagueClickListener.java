/*
 * Selects a league when tapped. It sets the league as the LeagueFragment's leagueDetails first, so
 * openJoinedTeams runs with this league already in that field.
 */
package app.league;

import android.view.View;

import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class SelectLeagueClickListener implements View.OnClickListener {
    public final LeagueFragment fragment;

    public final LeagueDetails league;

    public SelectLeagueClickListener(LeagueFragment paramLeagueFragment, LeagueDetails paramLeagueDetails) {
        this.fragment = paramLeagueFragment;
        this.league = paramLeagueDetails;
    }

    public void onClick(View paramView) {
        LeagueDetails localLeagueDetails = this.league;
        LeagueFragment localLeagueFragment = this.fragment;
        localLeagueFragment.leagueDetails = localLeagueDetails;
        localLeagueFragment.openJoinedTeams();
    }
}
