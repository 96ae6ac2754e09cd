/*
 * Opens the transfer-to-winnings screen when tapped, sending type "NORMAL" and the profile's
 * current winning amount as text.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.TransferToWinning;
import com.pelrorex.vijayibhawa.activity.WithdrawActivity;
import com.pelrorex.vijayibhawa.models.Profile;

public final class WithdrawTransferClickListener implements View.OnClickListener {

    public final WithdrawActivity activity;

    public WithdrawTransferClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent((Context) activity, TransferToWinning.class);
        intent.putExtra("type", "NORMAL");
        // The empty-string concatenation sends the amount as a String extra whatever its numeric
        // type.
        intent.putExtra("total_winning_amount", "" + Profile.getInstance().getWinningAmount());
        activity.startActivity(intent);
    }
}
