/*
 * Holds one frame in five final fields set once by the constructor; each is a boxed type, so any
 * of them may be null.
 */
package crash;

/** One stack frame of a crash report. */
public final class FrameReport {
    public final Long pc;
    public final String symbol;
    public final String file;
    public final Long offset;
    public final Integer importance;

    public FrameReport(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
