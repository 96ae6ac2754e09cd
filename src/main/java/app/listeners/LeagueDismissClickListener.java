/*
 * Closes LeagueActivity's join dialog when the attached view is tapped.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;

/**
 * Dismisses the dialog held by {@link LeagueActivity}.
 */
public final class LeagueDismissClickListener implements View.OnClickListener {
    public final LeagueActivity activity;

    public LeagueDismissClickListener(LeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // joinDialog is read at click time, so it must be set on the activity before this fires.
        activity.joinDialog.dismiss();
    }
}
