/*
 * Encodes a SessionPerformance. The method a receives the value and the encoder context, writes
 * the metrics and crashlytics fields under the keys performance and crashlytics, then writes
 * samplingRate under sessionSamplingRate.
 */
package crashlytics.session;

import java.io.IOException;

public final class PerformanceEncoder implements nb.d_2 {
    public static final PerformanceEncoder INSTANCE = new PerformanceEncoder();
    public static final nb.c_2 PERFORMANCE_KEY = nb.c_2.b("performance");
    public static final nb.c_2 CRASHLYTICS_KEY = nb.c_2.b("crashlytics");
    public static final nb.c_2 SAMPLING_RATE_KEY = nb.c_2.b("sessionSamplingRate");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        SessionPerformance sessionPerformance = (SessionPerformance) obj;
        nb.e_2 objectEncoderContext = (nb.e_2) obj2;
        objectEncoderContext.g(PERFORMANCE_KEY, sessionPerformance.metrics);
        objectEncoderContext.g(CRASHLYTICS_KEY, sessionPerformance.crashlytics);
        // The rate goes through c, not g, which is the call used for the two object fields.
        objectEncoderContext.c(SAMPLING_RATE_KEY, sessionPerformance.samplingRate);
    }
}
