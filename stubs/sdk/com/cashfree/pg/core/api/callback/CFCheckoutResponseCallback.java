// Stand-in for the Cashfree payment gateway SDK's checkout result callback, which can't be had
// here. Only the members the app implements.
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {
    /** The payment of the order was made; the merchant verifies it. */
    void onPaymentVerify(String orderId);

    /** The payment of the order was not made. */
    void onPaymentFailure(CFErrorResponse error, String orderId);

    /** The checkout screen could not be shown. */
    void onUiInitError();
}
