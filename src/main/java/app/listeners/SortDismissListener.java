package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.vijayibhawa.R;

public final class SortDismissListener implements View.OnClickListener {
    public final LeagueActivity activity;

    public SortDismissListener(LeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LeagueActivity activity = this.activity;
        // The sort fragment is looked up by id before the league screen finishes.
        activity.getSupportFragmentManager().findFragmentById(R.id.sort_fragment);
        activity.finish();
    }
}
