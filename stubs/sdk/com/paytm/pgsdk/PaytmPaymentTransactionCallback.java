// Stand-in for the Paytm payment SDK's transaction callback. The SDK is not served by the
// registry; only the call the app's code makes is here.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResult(Bundle result);
}
