/*
 * Dismisses the dialog held in the NewLeagueActivity's dialog field on click; that field must
 * already hold a dialog.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;

public final class DismissDialogListener2 implements View.OnClickListener {
    public final NewLeagueActivity activity;

    public DismissDialogListener2(NewLeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}
