/*
 * Receives a ValueCallback value and casts it to String, which throws ClassCastException for any
 * other type.
 */
package app.listeners;

import android.webkit.ValueCallback;

import com.pelrorex.vijayibhawa.activity.TestActivity;

public final class TestActivityValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        int i = TestActivity.DEFAULT_VALUE;
    }
}
