/*
 * Event kinds with the numbers that getNumber reports to the JSON encoder: unknown is 0 and
 * session start is 1.
 */
package crashlytics.session;

public enum EventType implements com.google.firebase.encoders.json.NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int code;

    private EventType(int i) {
        this.code = i;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
