// Stand-in for the Paytm payment SDK's transaction callback, which can't be had here: the methods
// the app implements. The ones not every implementor has answer nothing by default.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface EventListener {
    /** The transaction's outcome: STATUS (TXN_SUCCESS when paid), RESPMSG, ORDERID, TXNAMOUNT. */
    void onPaytmResponse(Bundle response);

    void onErrorMessage(String message);

    void onFailureMessage(String message);

    void onCancelled();

    default void onNetworkError() {
    }

    default void onRequestStarted() {
    }

    default void onRequestFinished() {
    }
}
