/*
 * Click listener that opens the details of the one league it holds by passing it and its fragment
 * to MyContestFragment.openLeagueDetails, the same call the non-Invite path of InviteClickListener
 * makes.
 */
package app.league;

import android.view.View;

import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class LeagueDetailsClickListener2 implements View.OnClickListener {
    public final MyContestFragment fragment;
    public final LeagueDetails leagueDetails;

    public LeagueDetailsClickListener2(MyContestFragment fragment, LeagueDetails leagueDetails) {
        this.fragment = fragment;
        this.leagueDetails = leagueDetails;
    }

    @Override
    public void onClick(View v) {
        MyContestFragment.openLeagueDetails(this.fragment, this.leagueDetails);
    }
}
