/*
 * Click handler for a dialog over NewLeagueActivity that finishes the activity and then dismisses
 * the dialog passed in, so leaving the dialog also leaves the screen behind it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;

public final class NewLeagueDismissListener implements View.OnClickListener {
    public final NewLeagueActivity activity;
    public final Dialog dialog;

    public NewLeagueDismissListener(NewLeagueActivity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.dialog.dismiss();
    }
}
