/*
 * Opens the join-teams screen for one league from the contest view. It builds a JoinTeamsFragment
 * with the "contestview" tag and the league, and places it over the activity's whole content area.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.league.JoinTeamsFragment;
import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.vijayibhawa.R;

public final class ContestDetailsClickListener implements View.OnClickListener {
    public final ContestViewActivity activity;
    public final LeagueDetails league;

    public ContestDetailsClickListener(ContestViewActivity activity, LeagueDetails league) {
        this.activity = activity;
        this.league = league;
    }

    @Override
    public void onClick(View v) {
        JoinTeamsFragment joinTeamsFragment = JoinTeamsFragment.newInstance("contestview", league);
        // The activity is handed to the fragment as its teamsRefresher.
        joinTeamsFragment.teamsRefresher = activity;
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The same slide pair is given for entering and for popping, so going back also slides in
        // from the right.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
        ft.replace(android.R.id.content, joinTeamsFragment);
        // Adding to the back stack lets back remove the fragment and restore the earlier content.
        ft.addToBackStack(null);
        ft.commit();
    }
}
