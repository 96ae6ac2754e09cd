/*
 * Click handler that asks the NewLeagueActivity it was built with to show its wallet dialog,
 * whatever view was tapped.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;

public final class NewLeagueRefreshListener implements View.OnClickListener {
    public final NewLeagueActivity activity;

    public NewLeagueRefreshListener(NewLeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showWalletDialog();
    }
}
