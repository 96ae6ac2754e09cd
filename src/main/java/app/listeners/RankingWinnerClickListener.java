/*
 * Passes the winner entry captured at construction to the ranking activity's openPointsHistory on
 * click, with one listener per row.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.RankingActivity;
import com.pelrorex.vijayibhawa.models.LWinners;

public final class RankingWinnerClickListener implements View.OnClickListener {
    private final RankingActivity activity;
    private final LWinners winner;

    public RankingWinnerClickListener(RankingActivity activity, LWinners winner) {
        this.activity = activity;
        this.winner = winner;
    }

    @Override
    public void onClick(View view) {
        activity.openPointsHistory(winner);
    }
}
