package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;

/**
 * Back button of the team selection screen: closes it without setting a result.
 */
public final class FinishTeamSelectionListener implements View.OnClickListener {
    public final TeamSelectionActivity activity;

    public FinishTeamSelectionListener(TeamSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
