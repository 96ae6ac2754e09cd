/*
 * Starts RankingActivity for one leaderboard, passing its id, its series name and the fragment's
 * leaderboardType as extras.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.RankingActivity;
import com.pelrorex.vijayibhawa.models.Leaderboard;

public final class RankingClickListener implements View.OnClickListener {
    public final LeaderboardFragment fragment;
    public final Leaderboard leaderboard;

    public RankingClickListener(LeaderboardFragment fragment, Leaderboard leaderboard) {
        this.fragment = fragment;
        this.leaderboard = leaderboard;
    }

    @Override
    public void onClick(View v) {
        LeaderboardFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.requireActivity(), RankingActivity.class);
        Leaderboard leaderboard = this.leaderboard;
        // Each value is joined to an empty string, so every extra is a String (a null series name
        // becomes "null") and the receiver must read them with getStringExtra.
        intent.putExtra("lboardId", "" + leaderboard.id);
        intent.putExtra("series_name", "" + leaderboard.seriesName);
        intent.putExtra("type", "" + fragment.leaderboardType);
        fragment.startActivity(intent);
    }
}
