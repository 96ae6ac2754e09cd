package app.league;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vijayibhawa.R;

import app.network2.ApiHelper;

import com.pelrorex.vijayibhawa.activity.LeaderBoardActivity;
import com.pelrorex.vijayibhawa.models.Leaderboard;
import com.pelrorex.vijayibhawa.models.Profile;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Requests the winner breakup for one leaderboard and shows its rows in the fragment's rank
 * dialog.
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
        new ApiHelper(fragment.requireActivity(), "admin_reports/get_winner_breakup.php", 2, "user_id=" + Profile.getInstance().getUserId() + "&lboard_id=" + leaderBoardID, true, (response, code) -> {
            // Only a "200" reply with at least one row opens the dialog; each row carries rank,
            // prize, gift_url and type.
            ArrayList<HashMap<String, String>> rewards = LeaderBoardActivity.readWinnerBreakup(response);
            if (rewards.size() > 0) {
                BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireActivity());
                dialog.setContentView(R.layout.dialog_leaderboard_winnerbreakup2);
                LeaderboardFragment.showRankDialog(fragment, rewards, dialog);
            }
        }).execute();
    }
}
