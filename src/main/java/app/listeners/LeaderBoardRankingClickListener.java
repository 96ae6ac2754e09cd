/*
 * Opens the ranking screen for one leaderboard when its row is tapped. It passes the leaderboard
 * id as text and the series name as extras, after briefly toasting the series name.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.LeaderBoardActivity;
import com.pelrorex.vijayibhawa.activity.RankingActivity;
import com.pelrorex.vijayibhawa.models.Leaderboard;

public final class LeaderBoardRankingClickListener implements View.OnClickListener {

    public final LeaderBoardActivity activity;
    public final Leaderboard leaderboard;

    public LeaderBoardRankingClickListener(LeaderBoardActivity activity, Leaderboard leaderboard) {
        this.activity = activity;
        this.leaderboard = leaderboard;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent((Context) activity, RankingActivity.class);
        // The empty-string concatenation sends the id as a String extra, so the receiving screen
        // must read it as a string.
        intent.putExtra("lboardId", "" + leaderboard.id);
        intent.putExtra("series_name", leaderboard.seriesName);
        // The toast shows "lb" followed by the series name, e.g. "lbCup" for a series named "Cup".
        Toast.makeText((Context) activity, "lb" + leaderboard.seriesName, Toast.LENGTH_SHORT).show();
        activity.startActivity(intent);
    }

}
