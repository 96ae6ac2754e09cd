/*
 * Routes a tap on the Add Cash screen's back control through AddCashActivity.onBackPressed, so it
 * acts the same as the system back key.
 */
package app.listeners;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;

/**
 * Calls {@link AddCashActivity#onBackPressed()} on the host activity.
 */
public final class AddCashBackClickListener implements android.view.View.OnClickListener {

    public final AddCashActivity activity;

    public AddCashBackClickListener(AddCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.onBackPressed();
    }
}
