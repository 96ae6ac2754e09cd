// Stand-in for the Paytm payment SDK's transaction starter, which can't be had here. Only the
// members the app uses. There is no Paytm app signed in here (isUserLoggedIn answers false), and no
// payment can be made: start answers the callback with STATUS TXN_FAILURE, unless test code has
// set paid = true, then with TXN_SUCCESS. The answer is posted to the main thread, as the payment
// screen would answer once it closes.
package com.paytm.pgsdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;

public final class PaytmPaymentRequest {
    /** Set by test code only: makes the next transactions answer paid. Unpaid by default. */
    public static volatile boolean paid = false;

    public boolean loginRequired;
    public String url;
    public Activity activity;
    public int requestCode;
    public String paymentMode;

    /** Told the Paytm app's login status; then starts the transaction. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            start(activity, requestCode);
        }
    };

    private final SynchronizedList order;
    private final EventListener callback;

    public PaytmPaymentRequest(SynchronizedList order, EventListener callback) {
        this.order = order;
        this.callback = callback;
    }

    public static boolean isUserLoggedIn(Context context) {
        return false;
    }

    public void start(Activity activity, int requestCode) {
        Map<String, String> params = order.params;
        Bundle response = new Bundle();
        response.putString("ORDERID", params.get("ORDER_ID"));
        response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        if (paid) {
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("RESPMSG", "Txn Success");
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPMSG", "Payment cancelled: no payment can be made here");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaytmResponse(response));
    }
}
