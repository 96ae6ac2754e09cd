/*
 * Forwards the option string it was built with to WithdrawActivity when tapped.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.WithdrawActivity;

/**
 * Passes the chosen withdraw option to
 * {@link WithdrawActivity#submitWithdrawRequest}.
 */
public final class WithdrawOptionClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;
    public final String value;

    public WithdrawOptionClickListener(WithdrawActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // The activity is passed in explicitly because submitWithdrawRequest is static.
        WithdrawActivity.submitWithdrawRequest(activity, value);
    }
}
