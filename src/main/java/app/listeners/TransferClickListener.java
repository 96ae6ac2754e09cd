/*
 * Sends a transfer request for the current user to transfer_affiliate_amount.php, with the amount
 * and the activity's transfertype, through ApiHelper with the activity as the callback.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.TransferToWinning;
import com.pelrorex.vijayibhawa.models.Profile;

import app.network2.ApiHelper;

public final class TransferClickListener implements View.OnClickListener {
    private final TransferToWinning activity;

    public TransferClickListener(TransferToWinning activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A blank field leaves selectedAmount at its earlier value. Text that isn't a number makes
        // parseDouble throw NumberFormatException.
        if (activity.amountEt.getText().toString().trim().length() > 0) {
            activity.selectedAmount = Double.parseDouble(activity.amountEt.getText().toString());
        }

        String val = "user_id=" + Profile.getInstance().getUserId() + "&transfer_amount=" + activity.selectedAmount + "&type=" + activity.transfertype;
        new ApiHelper(activity, "transfer_affiliate_amount.php", 2, val, true, activity).execute();
    }
}
