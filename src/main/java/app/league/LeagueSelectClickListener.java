/*
 * Ties one league to a clicked row. The click stores that league in the fragment's leagueDetails
 * before it calls openJoinedTeams, so the field is set when that method runs.
 */
package app.league;

import android.view.View;

import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class LeagueSelectClickListener implements View.OnClickListener {

    public final LeagueFragment fragment;
    public final LeagueDetails league;

    public LeagueSelectClickListener(LeagueFragment fragment, LeagueDetails league) {
        this.fragment = fragment;
        this.league = league;
    }

    @Override
    public void onClick(View v) {
        fragment.leagueDetails = league;
        fragment.openJoinedTeams();
    }
}
