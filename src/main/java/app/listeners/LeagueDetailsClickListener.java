/*
 * Passes the league captured at construction to the league activity's loadWinningBreakup on click,
 * so each row's listener carries its own league.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class LeagueDetailsClickListener implements View.OnClickListener {
    private final LeagueActivity activity;
    private final LeagueDetails details;

    public LeagueDetailsClickListener(LeagueActivity activity, LeagueDetails details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        activity.loadWinningBreakup(details);
    }
}
