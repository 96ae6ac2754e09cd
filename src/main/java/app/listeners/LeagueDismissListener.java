/*
 * Click handler for a dialog over LeagueActivity that finishes the activity and then dismisses the
 * dialog it was given, so the screen and the dialog close on the same click.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;

public final class LeagueDismissListener implements View.OnClickListener {
    public final LeagueActivity activity;
    public final Dialog dialog;

    public LeagueDismissListener(LeagueActivity leagueActivity, Dialog dialog2) {
        this.activity = leagueActivity;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.dialog.dismiss();
    }
}
