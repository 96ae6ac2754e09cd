package app.listeners;

import android.view.View;

import app.league.JoinTeamsFragment;

import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.vijayibhawa.R;

/**
 * Tap on a contest row of the view-more list: the contest becomes the selected one and its joined
 * teams open over the list; back returns to the list.
 */
public final class OpenJoinTeamsListener implements View.OnClickListener {
    public final ViewMoreLeagueActivity activity;
    public final LeagueDetails league;

    public OpenJoinTeamsListener(ViewMoreLeagueActivity activity, LeagueDetails league) {
        this.activity = activity;
        this.league = league;
    }

    @Override
    public void onClick(View v) {
        ViewMoreLeagueActivity act = this.activity;
        act.selectedLeague = this.league;
        JoinTeamsFragment fragment = JoinTeamsFragment.newInstance("contestview", this.league);
        act.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left)
                .add(android.R.id.content, fragment, null)
                .addToBackStack(null)
                .commit();
    }
}
