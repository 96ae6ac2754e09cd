/*
 * Builds the join request for one team in the fragment's current league and sends it to
 * contest_joined_v1.php through ApiHelper, with the fragment passed as the last argument.
 */
package app.league;

import android.view.View;

import app.common.AppHelper;
import app.network2.ApiHelper;

import com.pelrorex.vijayibhawa.models.Profile;

public final class JoinContestClickListener implements View.OnClickListener {
    public final LeagueFragment fragment;
    public final String teamId;
    public JoinContestClickListener(LeagueFragment fragment, String teamId) {
        this.fragment = fragment;
        this.teamId = teamId;
    }
    @Override
    public void onClick(View view) {
        String teamId = this.teamId;
        LeagueFragment fragment = this.fragment;
        String leagueId = "" + fragment.leagueDetails.leagueId;
        String userId = "" + Profile.getInstance().getUserId();
        String leagueType = fragment.leagueDetails.contestType;
        String txnId = "" + AppHelper.generateRequestId();
        String amount = "" + fragment.leagueDetails.entryFee;
        // Pairs are joined with & in a fixed order and values are inserted without escaping; e.g.
        // team 12, league 7, fee 50 gives "team_id=12&league_id=7&...&amount=50".
        String query = "team_id=" + teamId + "&league_id=" + leagueId + "&user_id=" + userId + "&league_type=" + leagueType + "&txn_id=" + txnId + "&amount=" + amount;
        new ApiHelper(fragment.getActivity(), "contest_joined_v1.php", 2, query, true, fragment).execute();
    }
}
