package crashlytics.session;

public enum LogEnvironment implements pb.f_2 {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int code;

    private LogEnvironment(int i) {
        this.code = i;
    }

    @Override
    public final int a() {
        return this.code;
    }
}
