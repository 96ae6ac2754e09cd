/*
 * Encodes a SessionEvent: a writes an event type, then the event's sessionData and
 * applicationInfo, under the keys eventType, sessionData and applicationInfo.
 */
package crashlytics.session;

import java.io.IOException;

public final class SessionEventEncoder implements nb.d_2 {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final nb.c_2 EVENT_TYPE_KEY = nb.c_2.b("eventType");
    public static final nb.c_2 SESSION_DATA_KEY = nb.c_2.b("sessionData");
    public static final nb.c_2 APPLICATION_INFO_KEY = nb.c_2.b("applicationInfo");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        nb.e_2 objectEncoderContext = (nb.e_2) obj2;
        // The type written is always SESSION_START, whatever the event holds.
        EventType eventType = EventType.SESSION_START;
        objectEncoderContext.g(EVENT_TYPE_KEY, eventType);
        objectEncoderContext.g(SESSION_DATA_KEY, sessionEvent.sessionData);
        objectEncoderContext.g(APPLICATION_INFO_KEY, sessionEvent.applicationInfo);
    }
}
