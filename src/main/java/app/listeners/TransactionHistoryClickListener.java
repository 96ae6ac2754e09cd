/*
 * Opens the transaction history screen from the profile activity when clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import com.pelrorex.vijayibhawa.activity.TransactionHistoryActivity;

public final class TransactionHistoryClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public TransactionHistoryClickListener(ProfileActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, TransactionHistoryActivity.class);
        // A combination of Intent flag bits is added before the start; it changes how the new
        // screen joins the task stack.
        intent.addFlags(335544320);
        activity.startActivity(intent);
    }
}
