// Stand-in for the reCAPTCHA SDK's RecaptchaAction (the action a token is asked for). The SDK is
// not served by the registry; callers only pass it on.
package com.google.android.recaptcha;

public class RecaptchaAction {
}
