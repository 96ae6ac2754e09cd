/*
 * Sends a join request for the activity's selected league with the team given at construction,
 * posting to contest_joined_v1.php with the activity handling the reply.
 */
package app.listeners;

import android.view.View;

import app.common.AppHelper;
import app.network2.ApiHelper;
import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;
import com.pelrorex.vijayibhawa.models.Profile;

public final class ContestJoinListener implements View.OnClickListener {
    public final ViewMoreLeagueActivity activity;
    public final String teamId;

    public ContestJoinListener(ViewMoreLeagueActivity activity, String teamId) {
        this.activity = activity;
        this.teamId = teamId;
    }

    @Override
    public void onClick(View v) {
        String tId = this.teamId;
        ViewMoreLeagueActivity activity = this.activity;
        String lId = "" + activity.selectedLeague.leagueId;
        String uId = "" + Profile.getInstance().getUserId();
        // contestType is sent as league_type and entryFee as amount.
        String lType = activity.selectedLeague.contestType;
        // Each click asks AppHelper.generateRequestId for the value sent as txn_id.
        String txnId = "" + AppHelper.generateRequestId();
        String amount = "" + activity.selectedLeague.entryFee;
        // Values are joined as they are, and the "" + concatenations turn any null into the text
        // "null".
        String str = "team_id=" + tId + "&league_id=" + lId + "&user_id=" + uId + "&league_type=" + lType + "&txn_id=" + txnId + "&amount=" + amount;
        ViewMoreLeagueActivity activity1 = this.activity;
        ApiHelper apiHelper = new ApiHelper(activity1, "contest_joined_v1.php", 2, str, true, activity1);
        apiHelper.execute();
    }
}
