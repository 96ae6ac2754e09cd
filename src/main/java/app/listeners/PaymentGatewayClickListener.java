/*
 * Maps the tapped gateway, found by index in PaymentActivity's gateway list, to a
 * PaymentActivity.Companion.load call with a method name and an extra string.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.PaymentActivity;
import com.pelrorex.vijayibhawa.models.Gateway;

public final class PaymentGatewayClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int index;

    public PaymentGatewayClickListener(PaymentActivity activity, int gatewayIndex) {
        this.activity = activity;
        this.index = gatewayIndex;
    }

    @Override
    public void onClick(View view) {
        PaymentActivity activity = this.activity;
        Gateway gateway = activity.getGateways().get(this.index);
        // Names match ignoring case, so phonepay and PhonePay both take this branch. Only PHONEPAY
        // and the fallback pass the gateway's upiPackage; the others pass an empty string.
        if (gateway.name.equalsIgnoreCase("PHONEPAY")) {
            PaymentActivity.Companion.load(activity, "PHONEPAY", gateway.upiPackage);
        } else if (gateway.name.equalsIgnoreCase("FREECHARGE")) {
            PaymentActivity.Companion.load(activity, "FREECHARGE", "");
        } else if (gateway.name.equalsIgnoreCase("CASHFREE")) {
            PaymentActivity.Companion.load(activity, "CASHFREE", "");
        } else if (gateway.name.equalsIgnoreCase("PAYTM_WALLET")) {
            PaymentActivity.Companion.load(activity, "PAYTM_WALLET", "");
        } else if (gateway.name.equalsIgnoreCase("DALTEMEX")) {
            PaymentActivity.Companion.load(activity, "DALTEMEX", "");
        } else {
            PaymentActivity.Companion.load(activity, "PHONEPAY", gateway.upiPackage);
        }
    }
}
