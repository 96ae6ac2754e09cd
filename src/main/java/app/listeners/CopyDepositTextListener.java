package app.listeners;

import android.view.View;

import app.common.AppHelper;
import com.pelrorex.vijayibhawa.activity.DepositDetails;

public final class CopyDepositTextListener implements View.OnClickListener {
    public final DepositDetails activity;

    public CopyDepositTextListener(DepositDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DepositDetails activity = this.activity;
        // Copies whatever transactionIdText shows at click time, not when the listener was built.
        AppHelper.copyToClipboard(activity, activity.transactionIdText.getText().toString());
    }
}
