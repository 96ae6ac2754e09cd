// Stand-in for the Paytm payment SDK's PaytmPGService. The SDK is not served by the registry; the
// service has no transaction in progress, so its callback only records that none was paid.
package com.paytm.pgsdk;

import android.os.Bundle;
import android.util.Log;

public class PaytmPGService {
    private static final PaytmPGService INSTANCE = new PaytmPGService();

    public static PaytmPGService getInstance() {
        return INSTANCE;
    }

    public PaytmPaymentTransactionCallback getTransactionCallback() {
        return new PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResult(Bundle result) {
                Log.i("PaytmPGService", "transaction not completed (unpaid)");
            }
        };
    }
}
