/*
 * Click listener that dismisses the withdraw dialog of the given activity. The activity's
 * withdrawDialog field must be set before any click arrives.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.WithdrawActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public DismissClickListener(WithdrawActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        this.activity.withdrawDialog.dismiss();
    }
}
