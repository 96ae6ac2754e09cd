package app.league;

import android.view.View;

import androidx.fragment.app.k_2;

import app.network2.ApiHelper;

import com.pelrorex.vijayibhawa.models.Leaderboard;
import com.pelrorex.vijayibhawa.models.Profile;

/**
 * Requests the winner breakup for one leaderboard and hands the result to a new k_2 built with the
 * fragment and 9.
 */
public final class WinnerBreakupClickListener implements View.OnClickListener {
    public final LeaderboardFragment fragment;
    public final Leaderboard leaderboard;

    public WinnerBreakupClickListener(LeaderboardFragment fragment, Leaderboard leaderboard) {
        this.fragment = fragment;
        this.leaderboard = leaderboard;
    }

    @Override
    public void onClick(View v) {
        LeaderboardFragment fragment = this.fragment;
        Leaderboard leaderboard = this.leaderboard;
        // Concatenation turns the id into text, whatever its numeric type.
        String leaderBoardID = leaderboard.id + "";
        new ApiHelper(fragment.q(), "admin_reports/get_winner_breakup.php", 2, "user_id=" + Profile.getInstance().getUserId() + "&lboard_id=" + leaderBoardID, true, new k_2(fragment, 9)).execute();
    }
}
