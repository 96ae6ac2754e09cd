/*
 * Holds what delayed work scheduling needs: a TaskScheduler for timed runnables, a WorkLauncher, a
 * WorkExecutor and a map for runnables that starts empty.
 */
package work;

import java.util.HashMap;

import exec.WorkExecutor;

import tags.LogTags;

import workers.TaskScheduler;
import workers.WorkLauncher;

public final class DelayedWorkTracker {
    /**
     * The log tag is built from the class name by LogTags.withPrefix.
     */
    public static final String TAG = LogTags.withPrefix("DelayedWorkTracker");
    public final WorkLauncher workLauncher;
    public final WorkExecutor executor;
    /**
     * A raw HashMap with no declared key or value types.
     */
    public final HashMap runnables = new HashMap();
    public final TaskScheduler runnableScheduler;

    public DelayedWorkTracker(TaskScheduler runnableScheduler, WorkLauncher workLauncher, WorkExecutor executor) {
        this.runnableScheduler = runnableScheduler;
        this.workLauncher = workLauncher;
        this.executor = executor;
    }
}
