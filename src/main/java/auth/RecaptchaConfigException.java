package auth;

/** Failure to fetch the reCAPTCHA config; its token handler answers with an empty token instead. */
public class RecaptchaConfigException extends Exception {
    public RecaptchaConfigException(String message) {
        super(message);
    }
}
