/*
 * Requests the winner breakup for one leaderboard from the server when tapped. It builds a
 * form-style body from the stored session key, the user id and the leaderboard id, and hands the
 * reply to the activity's parseWinnings method.
 */
package app.listeners;

import android.view.View;

import app.network2.ApiHelper;

import com.pelrorex.vijayibhawa.activity.LeaderBoardActivity;
import com.pelrorex.vijayibhawa.models.Leaderboard;
import com.pelrorex.vijayibhawa.models.Profile;

public final class LeaderBoardWinnerClickListener implements View.OnClickListener {

    public final LeaderBoardActivity activity;
    public final Leaderboard leaderboard;

    public LeaderBoardWinnerClickListener(LeaderBoardActivity activity, Leaderboard leaderboard) {
        this.activity = activity;
        this.leaderboard = leaderboard;
    }

    @Override
    public void onClick(View v) {

        String leaderboardId = "" + leaderboard.id;
        // For leaderboard id 7 the body reads session_key=<key>&user_id=<user>&lboard_id=7.
        String postParameters = "session_key=" + Profile.getSessionKey() + "&user_id=" + Profile.getInstance().getUserId() + "&lboard_id=" + leaderboardId;
        // The reply reaches the activity through the parseWinnings method reference.
        new ApiHelper(activity, "admin_reports/get_winner_breakup.php", 2, postParameters, true, activity::parseWinnings).execute();


    }
}
