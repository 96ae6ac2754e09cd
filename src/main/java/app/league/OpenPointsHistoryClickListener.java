/*
 * Opens MatchWisePointsHistory from a PointsFragment. It passes the shown rank, name and points,
 * plus the fragment's photo, user id, series name and leaderboard id, as extras, then applies the
 * slide_in_right and slide_out_left transition.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.MatchWisePointsHistory;
import com.vijayibhawa.R;

public final class OpenPointsHistoryClickListener implements View.OnClickListener {
    public final PointsFragment fragment;

    public OpenPointsHistoryClickListener(PointsFragment paramLeaderboardFragment2) {
        this.fragment = paramLeaderboardFragment2;
    }

    public void onClick(View paramView) {
        PointsFragment localLeaderboardFragment2 = this.fragment;
        // The tap does nothing while the rank label shows "#0".
        if (!localLeaderboardFragment2.rankText.getText().equals("#0")) {
            Intent localIntent = new Intent(localLeaderboardFragment2.requireActivity(), MatchWisePointsHistory.class);
            // Rank, name and points go as the CharSequence text of the labels, not as the data the
            // labels were filled from.
            localIntent.putExtra("rank", localLeaderboardFragment2.rankText.getText());
            localIntent.putExtra("name", localLeaderboardFragment2.playerNameText.getText());
            localIntent.putExtra("photo", localLeaderboardFragment2.profilePic);
            localIntent.putExtra("points", localLeaderboardFragment2.pointsText.getText());
            localIntent.putExtra("user_id", localLeaderboardFragment2.userId);
            localIntent.putExtra("series_name", localLeaderboardFragment2.seriesName);
            localIntent.putExtra("lboardId", localLeaderboardFragment2.leaderboardId);
            localLeaderboardFragment2.startActivity(localIntent);
            localLeaderboardFragment2.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
