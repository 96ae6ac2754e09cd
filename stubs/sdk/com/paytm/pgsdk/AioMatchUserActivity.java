// Stand-in for the Paytm payment SDK's screen that checks the Paytm app's signed-in user, which
// can't be had here. There is no Paytm app here, so it closes at once.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

public class AioMatchUserActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
