package crashlytics.session;

public enum EventType implements pb.f_2 {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int code;

    private EventType(int i) {
        this.code = i;
    }

    @Override
    public final int a() {
        return this.code;
    }
}
