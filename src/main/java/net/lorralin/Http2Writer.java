/*
 * Contract for writing HTTP/2 frames, with one call per frame type (DATA, HEADERS, SETTINGS, PING,
 * WINDOW_UPDATE, RST_STREAM, GOAWAY) plus the connection preface, flush and applySettings; each
 * write may throw IOException, and the writer is Closeable.
 */
package net.lorralin;

import okio.Buffer;
import settings.Settings;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface Http2Writer extends Closeable {

    void ping(boolean ack, int payload1, int payload2) throws IOException;
    void data(int streamId, int length, Buffer buffer, boolean endStream) throws IOException;
    void connectionPreface() throws IOException;
    void headers(boolean endStream, int streamId, List headerBlock) throws IOException;
    void settings(Settings settings) throws IOException;
    void flush() throws IOException;
    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;
    int maxDataLength();
    void rstStream(int streamId, ErrorCode errorCode) throws IOException;
    void applySettings(Settings settings) throws IOException;
    void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;
}
