/*
 * Closes the ranking screen when the attached view is tapped, without setting any result.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.RankingActivity;

/**
 * Finishes the {@link RankingActivity} on click.
 */
public final class RankingFinishListener implements View.OnClickListener {
    public final RankingActivity activity;

    public RankingFinishListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
