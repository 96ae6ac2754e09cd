/*
 * Encodes a ProcessDetails by writing processName, pid, importance and defaultProcess, in that
 * order, under keys with the same names. The name goes through g, pid and importance both go
 * through b, and the flag goes through d.
 */
package crashlytics.session;

import java.io.IOException;

public final class ProcessDetailsEncoder implements nb.d_2 {
    public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
    public static final nb.c_2 PROCESS_NAME_KEY = nb.c_2.b("processName");
    public static final nb.c_2 PID_KEY = nb.c_2.b("pid");
    public static final nb.c_2 IMPORTANCE_KEY = nb.c_2.b("importance");
    public static final nb.c_2 DEFAULT_PROCESS_KEY = nb.c_2.b("defaultProcess");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ProcessDetails processDetails = (ProcessDetails) obj;
        nb.e_2 objectEncoderContext = (nb.e_2) obj2;
        objectEncoderContext.g(PROCESS_NAME_KEY, processDetails.processName);
        objectEncoderContext.b(PID_KEY, processDetails.pid);
        objectEncoderContext.b(IMPORTANCE_KEY, processDetails.importance);
        objectEncoderContext.d(DEFAULT_PROCESS_KEY, processDetails.defaultProcess);
    }
}
