/*
 * Click handler that finishes the NewLeagueActivity it holds, closing the screen together with any
 * fragment in its sort_fragment container.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.vijayibhawa.R;

public final class SortFragmentCloseListener implements View.OnClickListener {
    public final NewLeagueActivity activity;

    public SortFragmentCloseListener(NewLeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NewLeagueActivity activity = this.activity;
        activity.getSupportFragmentManager().findFragmentById(R.id.sort_fragment);
        activity.finish();
    }
}
