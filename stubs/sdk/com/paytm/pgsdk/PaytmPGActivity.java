// Stand-in for the Paytm payment SDK's PaytmPGActivity (its payment screen). The SDK is not served
// by the registry; the screen is never started here, so no payment is ever made through it.
package com.paytm.pgsdk;

import android.app.Activity;

public class PaytmPGActivity extends Activity {
}
