package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.MatchWisePointsHistory;
import com.pelrorex.vijayibhawa.activity.RankingActivity;
import com.vijayibhawa.R;

/**
 * Opens the {@link MatchWisePointsHistory} screen for the user's own ranking
 * on {@link RankingActivity}, unless the shown rank is "#0". Passes the extras
 * {@code rank, name, photo, points, user_id, series_name, lboardId}.
 */
public final class RankingHistoryClickListener implements View.OnClickListener {
    public final RankingActivity activity;

    public RankingHistoryClickListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RankingActivity activity = this.activity;
        // The rank text "#0" blocks navigation; any other rank text opens the history screen.
        if (!activity.ownRank.getText().equals("#0")) {
            Intent intent = new Intent(activity.getApplicationContext(), MatchWisePointsHistory.class);
            // rank, name and points are CharSequence extras taken straight from the TextViews, so
            // they carry exactly the displayed text.
            intent.putExtra("rank", activity.ownRank.getText());
            intent.putExtra("name", activity.ownPlayerName.getText());
            intent.putExtra("photo", activity.ownProfilePic);
            intent.putExtra("points", activity.ownPoints.getText());
            intent.putExtra("user_id", activity.ownUserId);
            intent.putExtra("series_name", activity.seriesName);
            intent.putExtra("lboardId", activity.leaderboardId);
            activity.startActivity(intent);
            // This is called right after startActivity, so the slide replaces the default
            // transition for this launch.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
