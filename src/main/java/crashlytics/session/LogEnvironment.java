/*
 * Logging environments with the numbers that getNumber reports to the JSON encoder, from 0 for
 * unknown up to 3 for prod.
 */
package crashlytics.session;

public enum LogEnvironment implements com.google.firebase.encoders.json.NumberedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int code;

    private LogEnvironment(int i) {
        this.code = i;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
