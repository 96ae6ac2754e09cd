/*
 * Slides the team list fragment for one league over the contest view when clicked, with the same
 * transaction the invite button uses for labels other than "Invite".
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.vijayibhawa.R;

import app.league.JoinTeamsFragment;

public final class ContestViewDetailsListener implements View.OnClickListener {
    private final ContestViewActivity activity;
    private final LeagueDetails details;

    public ContestViewDetailsListener(ContestViewActivity activity, LeagueDetails details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        JoinTeamsFragment fragment = JoinTeamsFragment.newInstance("contestview", details);
        // The activity is handed to the fragment as its teamsRefresher before the transaction
        // commits.
        fragment.teamsRefresher = activity;
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
        // Replacing android.R.id.content covers the activity's whole content view;
        // addToBackStack(null) lets Back pop the fragment, playing the same slide animations in
        // reverse order.
        transaction.replace(android.R.id.content, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();

    }
}
