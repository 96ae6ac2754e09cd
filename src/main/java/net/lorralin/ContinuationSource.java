/*
 * Source that streams one HTTP/2 header block spread over a frame and its CONTINUATION frames. The
 * fields hold the current frame's state, and the caller must fill them from the first frame's
 * header before reading. read hands out payload bytes until left reaches zero. It then skips the
 * frame's padding and, unless flag 4 (END_HEADERS) is set, reads the next nine-byte frame header,
 * which must be type 9 on the same stream.
 */
package net.lorralin;

import okio.Buffer;
import okio.BufferedSource;
import okio.RealBufferedSource;
import okio.Source;
import okio.Timeout;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationSource implements Source {
    public final BufferedSource source;
    public int length;
    public byte flags;
    /**
     * Unread payload bytes left in the current frame.
     */
    public int left;
    public short padding;
    public int streamId;

    public ContinuationSource(RealBufferedSource bufferedSource) {
        this.source = bufferedSource;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long read(Buffer buffer, long j) {
        while (true) {
            int i = this.left;
            BufferedSource bufferedSource = this.source;
            if (i == 0) {
                bufferedSource.skip((long) this.padding);
                this.padding = (short) 0;
                // With END_HEADERS set the block is complete, and read reports end of input with
                // -1.
                if ((this.flags & 4) == 0) {

                    int i2 = this.streamId;
                    this.length = Http2.readMedium(this.source);
                    this.left = this.length;
                    byte readByte = (byte) (bufferedSource.readByte() & 255);
                    this.flags = (byte) (bufferedSource.readByte() & 255);
                    Logger logger = Http2.logger;
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(FrameLogger.formatHeader(true, this.streamId, this.length, readByte, this.flags));
                    }
                    // The top bit of the stream id is reserved, so it is masked off.
                    this.streamId = bufferedSource.readInt() & Integer.MAX_VALUE;
                    if (readByte != 9) {
                        Http2.illegalArgument("%s != TYPE_CONTINUATION", readByte);
                        // not reached: illegalArgument throws
                        throw null;
                    } else if (this.streamId != i2) {
                        Http2.illegalArgument("TYPE_CONTINUATION streamId changed");
                        throw null;
                    }
                } else {
                    return -1;
                }
            } else {
                // Never reads past the current payload into the next frame header; with left 10
                // and j 8192, at most 10 bytes are read.
                long read = bufferedSource.read(buffer, Math.min(j, (long) i));
                if (read == -1) {
                    return -1;
                }
                this.left = (int) (((long) this.left) - read);
                return read;
            }
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }
}
