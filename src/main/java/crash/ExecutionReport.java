package crash;

import java.util.List;

/** The execution part of a crash report: threads, exception, exit info, signal and binaries. */
public final class ExecutionReport {
    public final List threads;
    public final ExceptionInfo exception;
    public final ExitInfo exitInfo;
    public final SignalInfo signal;
    public final List binaries;

    public ExecutionReport(List threads, ExceptionInfo exception, ExitInfo exitInfo, SignalInfo signal, List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.exitInfo = exitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
