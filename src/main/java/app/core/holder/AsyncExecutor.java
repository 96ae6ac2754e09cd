package app.core.holder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The shared background executor of the local team and player cache. One thread runs the tasks in
 * the order they are queued, so a list written by one task is there for the next read.
 */
public final class AsyncExecutor {
    public static final AsyncExecutor instance = new AsyncExecutor();

    public final Executor executor = Executors.newSingleThreadExecutor();
}
