/*
 * Starts the payment screen for the add-cash amount when activity.amount, set by the amount
 * watcher, is positive, and otherwise shows a snackbar.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.PaymentActivity;
import com.vijayibhawa.R;
import com.google.android.material.snackbar.Snackbar;

public final class AddCashPaymentListener implements View.OnClickListener {
    public final AddCashActivity activity;

    public AddCashPaymentListener(AddCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddCashActivity activity = this.activity;
        if (activity.amount > 0) {
            Intent intent = new Intent(activity, PaymentActivity.class);
            // The extra carries balanceEdit's text rather than the parsed int, and the payment
            // screen's result returns under request code 10001.
            intent.putExtra("amount", ""+activity.balanceEdit.getText().toString());
            intent.putExtra("promocode", activity.appliedPromoCode);
            activity.startActivityForResult(intent, 10001);
        } else {
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(activity.findViewById(R.id.activity_my_wallet), "Amount should be greater than Rs.10", 0).show();
        }
    }
}
