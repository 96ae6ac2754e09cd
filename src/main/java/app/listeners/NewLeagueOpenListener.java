/*
 * Starts NewLeagueActivity from the contest view with no extras, leaving the contest view beneath
 * it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;

public final class NewLeagueOpenListener implements View.OnClickListener {
    public final ContestViewActivity activity;

    public NewLeagueOpenListener(ContestViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, NewLeagueActivity.class));
    }
}
