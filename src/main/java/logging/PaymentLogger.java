package logging;

import android.util.Log;

/** Logs the payment settings parsers' errors under the tag they give. */
public final class PaymentLogger {
    private static PaymentLogger instance;

    public static synchronized PaymentLogger getInstance() {
        if (instance == null) {
            instance = new PaymentLogger();
        }
        return instance;
    }

    public void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
