package executor;

import java.util.concurrent.ThreadFactory;

import threading.SplashLauncher;

/**
 * Thread factory whose threads run at background priority: each thread is a SplashLauncher in
 * worker mode, which lowers its priority before it runs the given runnable.
 */
public class BaseThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new SplashLauncher(this, runnable);
    }
}
