package login;

import android.app.Activity;

/**
 * The screen a forgot-password request was sent from; its reply opens the OTP screen from there.
 */
public final class LoginContext {
    public final Activity activity;

    public LoginContext(Activity activity) {
        this.activity = activity;
    }
}
