/*
 * Closes the MatchWisePointsHistory activity by calling finish on it when the attached view is
 * clicked; the view itself is ignored.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.MatchWisePointsHistory;

public final class FinishActivityListener implements View.OnClickListener {
    public final MatchWisePointsHistory activity;

    public FinishActivityListener(MatchWisePointsHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
