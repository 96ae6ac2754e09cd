package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

/**
 * Stores the clicked league as the selected league of {@link LeagueActivity}
 * and then calls {@link LeagueActivity#showContestFragment()}.
 */
public final class LeagueSelectClickListener implements View.OnClickListener {
    public final LeagueActivity activity;
    public final LeagueDetails league;

    public LeagueSelectClickListener(LeagueActivity activity, LeagueDetails league) {
        this.activity = activity;
        this.league = league;
    }

    @Override
    public void onClick(View v) {
        // The league is stored first, so showContestFragment sees the clicked league rather than
        // the previous one.
        activity.league = league;
        activity.showContestFragment();
    }
}
