package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity2;

public final class FinishClickListener implements View.OnClickListener {
    public final TeamSelectionActivity2 activity;

    public FinishClickListener(TeamSelectionActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the hosting screen without setting any result here.
        this.activity.finish();
    }
}
