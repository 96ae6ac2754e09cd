/*
 * Passes the league captured at construction to the league activity's loadWinningBreakup on click,
 * exactly as LeagueDetailsClickListener does.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class LeagueDetailsOpenListener implements View.OnClickListener {
    private final LeagueActivity activity;
    private final LeagueDetails details;

    public LeagueDetailsOpenListener(LeagueActivity activity, LeagueDetails details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        activity.loadWinningBreakup(details);
    }
}
