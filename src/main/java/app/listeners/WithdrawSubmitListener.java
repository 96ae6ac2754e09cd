/*
 * Submits a withdrawal from WithdrawActivity: an INSTANT withdrawal, matched ignoring case, first
 * fetches details through get_withdraw_details.php, and every other type goes straight to
 * submitWithdrawRequest.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.WithdrawActivity;
import com.pelrorex.vijayibhawa.models.Profile;

import app.network2.ApiHelper;

public final class WithdrawSubmitListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawSubmitListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.amountEditText.getText().toString().trim().length() > 0) {
            // Empty text leaves pendingAmount at its previous value; non-numeric text throws
            // NumberFormatException, which is not caught here.
            this.activity.pendingAmount = Double.parseDouble(this.activity.amountEditText.getText().toString());
        }
        if (this.activity.withdrawType.equalsIgnoreCase("INSTANT")) {
            this.activity.getClass();
            String str = "user_id=" + Profile.getInstance().getUserId() + "&amount=" + this.activity.amountEditText.getText().toString() + "&withdraw_type=" + this.activity.withdrawType;
            new ApiHelper(this.activity, "get_withdraw_details.php", 3, str, true, this.activity).execute();
            return;
        }
        // The amount is sent as a double's string form, so 100 becomes 100.0.
        WithdrawActivity.submitWithdrawRequest(this.activity, "" + this.activity.pendingAmount);
    }
}
