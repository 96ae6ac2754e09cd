/*
 * Closes the payment screen when tapped without setting a result, so the caller receives the
 * default canceled result.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.PaymentActivity;

public final class PaymentCloseClickListener implements View.OnClickListener {

    public final PaymentActivity activity;

    public PaymentCloseClickListener(PaymentActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
