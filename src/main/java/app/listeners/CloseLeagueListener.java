/*
 * Click handler that closes the league screen: any click, whatever view was tapped, finishes the
 * ViewMoreLeagueActivity it was built with.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;

public final class CloseLeagueListener implements View.OnClickListener {
    public final ViewMoreLeagueActivity activity;

    public CloseLeagueListener(ViewMoreLeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
