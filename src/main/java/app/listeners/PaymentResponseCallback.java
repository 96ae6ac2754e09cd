/*
 * Handles the JSON reply for a payment order: on status 200 it stores order_id on PaymentActivity
 * and starts the payment flow for the method fixed at construction, otherwise it shows the
 * server's msg as a toast. The extra string is used only by the PHONEPAY branch. A missing key
 * makes getString or getJSONObject throw, and the outer handler prints it and returns without a
 * toast.
 */
package app.listeners;

import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.PaymentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ResponseListener;

public final class PaymentResponseCallback implements ResponseListener {
    public final PaymentActivity activity;
    public final String method;
    public final String extra;

    public PaymentResponseCallback(PaymentActivity paymentActivity, String method, String extra) {
        this.activity = paymentActivity;
        this.method = method;
        this.extra = extra;
    }

    @Override
    public final void onResponse(JSONObject response, int i) {
        try {
            String status = response.getString("status");
            // msg is read before the status test, so a reply without it throws and is handled as a
            // parse error even when status is 200.
            String message = response.getString("msg");
            if (status.equalsIgnoreCase("200")) {
                PaymentActivity paymentActivity = this.activity;
                // order_id is stored before branching, so every start call below reads it back
                // through getOrderId.
                paymentActivity.setOrderId(response.getString("order_id"));
                String str = this.method;
                // PAYTM_WALLET and PHONEPAY match case-insensitively, while DALTEMEX and CASHFREE
                // must match exactly. Any other method goes to FreeCharge.
                if (str.equalsIgnoreCase("PAYTM_WALLET")) {
                    // The token sits at response.body.txnToken; a missing level throws
                    // JSONException, caught by the outer handler.
                    String txnToken = response.getJSONObject("response").getJSONObject("body").getString("txnToken");
                    PaymentActivity.Companion.startPaytmPayment(paymentActivity, paymentActivity.getOrderId(), txnToken, paymentActivity.getAmount());
                    return;
                } else if (str.equalsIgnoreCase("PHONEPAY")) {
                    try {
                        JSONObject responseObject = response.getJSONObject("response");
                        PaymentActivity.Companion.startPhonePePayment(this.activity, responseObject.getString("base_64"), responseObject.getString("checksum"), this.extra);
                        return;
                    } catch (JSONException e) {
                        // A malformed PhonePe response is logged like the other parse errors.
                        e.printStackTrace();
                        return;
                    }
                } else if (str.equals("DALTEMEX")) {
                    // DALTEMEX hands only the order id and amount to startCashfreePayment, reading
                    // no token from the reply.
                    PaymentActivity.Companion.startCashfreePayment(paymentActivity, paymentActivity.getOrderId(), paymentActivity.getAmount());
                    return;
                } else if (str.equals("CASHFREE")) {
                    // CASHFREE instead needs response.order_token and goes through the activity's
                    // own startCashfreeCheckout.
                    String orderToken = response.getJSONObject("response").getString("order_token");
                    paymentActivity.startCashfreeCheckout(paymentActivity.getOrderId(), orderToken);
                    return;
                } else {
                    PaymentActivity.Companion.startFreeChargePayment(this.activity, paymentActivity.getOrderId());
                    return;
                }
            }
            // Reached only when status is not 200; the empty-string prefix turns the message into
            // the text passed to makeText.
            Toast.makeText(this.activity.getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
