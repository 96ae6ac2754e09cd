/*
 * Sends the request that joins this activity's league with one team. On click it takes the league
 * id, type and entry fee from LeagueActivity.league, the user id from the Profile singleton and a
 * generated request id. It builds the parameter string and passes it to ApiHelper for
 * contest_joined_v1.php, with the activity as both context and last argument.
 */
package app.listeners;

import android.view.View;

import app.network2.ApiHelper;
import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.pelrorex.vijayibhawa.models.Profile;
import app.common.AppHelper;

public final class JoinLeagueListener implements View.OnClickListener {
    public final LeagueActivity activity;
    public final String teamId;

    public JoinLeagueListener(LeagueActivity activity, String teamId) {
        this.activity = activity;
        this.teamId = teamId;
    }

    @Override
    public void onClick(View view) {
        String teamId = this.teamId;
        StringBuilder leagueIdBuilder = new StringBuilder();
        // league is read at click time, so it must be set on the activity before the button can be
        // tapped.
        leagueIdBuilder.append(this.activity.league.leagueId);
        leagueIdBuilder.append("");
        String leagueId = leagueIdBuilder.toString();
        StringBuilder userIdBuilder = new StringBuilder();
        Profile profile = Profile.getInstance();
        userIdBuilder.append(profile.getUserId());
        userIdBuilder.append("");
        String userId = userIdBuilder.toString();
        String leagueType = this.activity.league.leagueType;
        StringBuilder txnIdBuilder = new StringBuilder();
        txnIdBuilder.append("");
        txnIdBuilder.append(AppHelper.generateRequestId());
        String txnId = txnIdBuilder.toString();
        StringBuilder amountBuilder = new StringBuilder();
        amountBuilder.append(this.activity.league.entryFee);
        amountBuilder.append("");
        String amount = amountBuilder.toString();
        // Values go in unencoded, in the order team_id, league_id, user_id, league_type, txn_id,
        // amount.
        String params = "team_id=" + teamId + "&league_id=" + leagueId + "&user_id=" + userId + "&league_type=" + leagueType + "&txn_id=" + txnId + "&amount=" + amount;
        LeagueActivity leagueActivity = this.activity;
        new ApiHelper(leagueActivity, "contest_joined_v1.php", 2, params, true, leagueActivity).execute();
    }
}
