/*
 * Receives results for the payment screen from two sources. A payment response bundle with a
 * success status credits the wallet through the activity's addCash. A JSON server reply whose
 * status is "200" closes the screen with RESULT_OK. The error, failure, cancel and request
 * lifecycle callbacks are empty, so those events produce no feedback here.
 */
package app.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.network2.ResponseListener;
import app.payment.FailureDeliveryTask;

import com.pelrorex.vijayibhawa.activity.PaymentActivity;

import org.json.JSONObject;

public final class PaymentCallbackHandler implements FailureDeliveryTask, ResponseListener {

    public final PaymentActivity activity;

    public PaymentCallbackHandler(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorMessage(String s) { }

    @Override
    public void onFailureMessage(String s) { }

    @Override
    public void onPaytmResponse(Bundle inResponse) {
        Log.e("MyApplication", "::::Response " + inResponse.toString());
        String status = inResponse.getString("STATUS");
        // Only the TXN_SUCCESS status, compared ignoring case, leads to the toast and the addCash
        // call, and any other status is left unhandled.
        if (status.equalsIgnoreCase("TXN_SUCCESS")) {
            String msg = "" + inResponse.getString("RESPMSG");
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            // Passes, in this order, the response's order id, the activity's generated order id,
            // the amount text and a fixed payment-method label.
            activity.addCash(inResponse.getString("ORDERID"), activity.getGeneratedOrderId(), inResponse.getString("TXNAMOUNT"), "PAYTM_WALLET");

        }
    }

    @Override
    public final void onCancelled() { }

    @Override
    public final void onRequestStarted() { }

    @Override
    public final void onRequestFinished() { }

    @Override
    public void onResponse(JSONObject response, int requestCode) {

        // Only request code 0 is handled, and replies for any other code are ignored.
        if (requestCode == 0) {
            String msg, status;

            // A missing msg or status key throws from getString, and the empty catch swallows it,
            // so nothing is shown.
            try {
                msg = response.getString("msg");
                status = response.getString("status");
                Toast.makeText(activity.getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                // Status is compared as text; on any value other than "200" only the toast appears
                // and the screen stays open.
                if (status.equalsIgnoreCase("200")) {
                    activity.setResult(Activity.RESULT_OK, activity.getIntent());
                    activity.finish();
                }
            } catch (Exception ignored) {
            }
        }


    }
}
