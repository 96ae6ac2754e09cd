package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

/**
 * Stores the clicked league as the selected league of {@link LeagueActivity}
 * and then calls {@link LeagueActivity#showContestFragment()}.
 */
public final class LeagueDetailsSelectListener implements View.OnClickListener {
    public final LeagueActivity activity;
    public final LeagueDetails league;

    public LeagueDetailsSelectListener(LeagueActivity activity, LeagueDetails league) {
        this.activity = activity;
        this.league = league;
    }

    @Override
    public void onClick(View v) {
        // The selected league is set before showContestFragment, which therefore works with the
        // clicked row's league.
        activity.league = league;
        activity.showContestFragment();
    }
}
