/*
 * Sends the request that joins the selected league with one team. On click it reads the static
 * NewLeagueActivity.selectedLeague, the user id from the Profile singleton and a newly generated
 * request id. It builds a form-style parameter string from them and hands it to ApiHelper for
 * contest_joined_v1.php, with the activity passed as both context and last argument.
 */
package app.listeners;

import android.view.View;

import app.network2.ApiHelper;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.Profile;
import app.common.AppHelper;

public final class JoinContestListener implements View.OnClickListener {
    public final NewLeagueActivity activity;
    public final String teamId;

    public JoinContestListener(NewLeagueActivity activity, String teamId) {
        this.activity = activity;
        this.teamId = teamId;
    }

    @Override
    public void onClick(View view) {
        String teamId = this.teamId;
        StringBuilder leagueIdBuilder = new StringBuilder();
        // selectedLeague is static and must be set before the click, or this line throws a
        // NullPointerException.
        leagueIdBuilder.append(NewLeagueActivity.selectedLeague.leagueId);
        // Appending the empty string only turns the value into text: a leagueId of 42 becomes
        // "42".
        leagueIdBuilder.append("");
        String leagueId = leagueIdBuilder.toString();
        StringBuilder userIdBuilder = new StringBuilder();
        Profile profile = Profile.getInstance();
        userIdBuilder.append(profile.getUserId());
        userIdBuilder.append("");
        String userId = userIdBuilder.toString();
        String leagueType = NewLeagueActivity.selectedLeague.leagueType;
        StringBuilder txnIdBuilder = new StringBuilder();
        txnIdBuilder.append("");
        txnIdBuilder.append(AppHelper.generateRequestId());
        String txnId = txnIdBuilder.toString();
        StringBuilder amountBuilder = new StringBuilder();
        amountBuilder.append(NewLeagueActivity.selectedLeague.entryFee);
        amountBuilder.append("");
        String amount = amountBuilder.toString();
        // Values are joined as they are, with no encoding; for example
        // team_id=5&league_id=42&user_id=7&league_type=...&txn_id=...&amount=50.
        String params = "team_id=" + teamId + "&league_id=" + leagueId + "&user_id=" + userId + "&league_type=" + leagueType + "&txn_id=" + txnId + "&amount=" + amount;
        NewLeagueActivity newLeagueActivity = this.activity;
        new ApiHelper(newLeagueActivity, "contest_joined_v1.php", 2, params, true, newLeagueActivity).execute();
    }
}
