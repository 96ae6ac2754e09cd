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

    /**
     * The gateway is read by the index captured at creation, so the list must not shrink or
     * reorder while this listener is attached.
     */
    @Override
    public void onClick(View view) {
        PaymentActivity activity = this.activity;
        Gateway gateway = (Gateway) activity.gateways.get(this.index);
        if (gateway.name.equalsIgnoreCase("PHONEPAY")) {
            PaymentActivity.createPaymentOrder(activity, "PHONEPAY", gateway.phonePeExtra);
        } else if (gateway.name.equalsIgnoreCase("FREECHARGE")) {
            PaymentActivity.createPaymentOrder(activity, "FREECHARGE", "");
        } else if (gateway.name.equalsIgnoreCase("CASHFREE")) {
            PaymentActivity.createPaymentOrder(activity, "CASHFREE", "");
        } else if (gateway.name.equalsIgnoreCase("PAYTM")) {
            PaymentActivity.createPaymentOrder(activity, "PAYTM", "");
        } else if (gateway.name.equalsIgnoreCase("DALTEMEX")) {
            PaymentActivity.createPaymentOrder(activity, "DALTEMEX", "");
        } else {
            PaymentActivity.createPaymentOrder(activity, "PHONEPAY", gateway.phonePeExtra);
        }
    }
}
