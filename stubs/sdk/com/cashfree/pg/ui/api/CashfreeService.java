// Stand-in for the Cashfree payment gateway SDK's gateway service (the app reads its instance and
// hands it a checkout), which can't be had here. No payment can be made here: a checkout answers
// the activity (when it is a CFCheckoutResponseCallback) with onPaymentFailure, unless test code
// has set paid = true, then with onPaymentVerify. The answer is posted to the main thread, as a
// checkout screen would answer once it closes.
package com.cashfree.pg.ui.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

public final class CashfreeService {
    /** Set by test code only: makes the next checkouts answer paid. Unpaid by default. */
    public static volatile boolean paid = false;

    /** The service, ready as the SDK makes it when the app starts. */
    public static CashfreeService instance = new CashfreeService();

    public void doPayment(Activity activity, CFDropCheckoutPayment payment) {
        if (!(activity instanceof CFCheckoutResponseCallback)) {
            return;
        }
        CFCheckoutResponseCallback callback = (CFCheckoutResponseCallback) activity;
        String orderId = payment.getCfSession().getOrderId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                callback.onPaymentVerify(orderId);
            } else {
                callback.onPaymentFailure(new CFErrorResponse("Payment cancelled: no payment can be made here"), orderId);
            }
        });
    }
}
