/*
 * Opens the TDS information page in the in-app browser from the transfer-to-winnings screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.activity.TransferToWinning;

/**
 * Opens the TDS information page in an in-app {@link BrowsePageActivity}.
 */
public final class TdsInfoClickListener implements View.OnClickListener {

    public final TransferToWinning activity;

    public TdsInfoClickListener(TransferToWinning activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context;
        Intent intent = new Intent(context = activity, BrowsePageActivity.class);
        // Unlike the register-screen spans, the title is a literal string rather than a resource.
        intent.putExtra("title", "Information on TDS");
        // The address is a fixed literal here, not read from ApiConfig.
        intent.putExtra("url", "http://203.0.113.10/tds_info.php");
        context.startActivity(intent);
    }
}
