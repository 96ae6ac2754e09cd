/*
 * Builds threads through a delegate factory and names each one from a fixed prefix plus a running
 * counter. Each runnable is wrapped with this factory before it reaches the delegate. A prefix of
 * "source" gives threads named "glide-source-thread-0", then "-1", and so on.
 */
package threading;

import android.support.v4.media.g_2;

import executor.BaseThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

  public final String namePrefix;
  public final ThreadFactory delegate;
  public final boolean daemon;
  public final AtomicInteger threadCount = new AtomicInteger();
  public final ErrorHandler errorHandler;

  public NamedThreadFactory(
          BaseThreadFactory delegate, String namePrefix, boolean daemon) {
    this.delegate = delegate;
    this.namePrefix = namePrefix;
    // The constructor takes no handler parameter, so every instance uses the default strategy.
    this.errorHandler = ErrorHandler.DEFAULT;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    g_2 wrapped=new g_2(18,this,runnable);
    Thread result = delegate.newThread(wrapped);
    // getAndIncrement returns the value before it is raised, so numbering starts at 0. Concurrent
    // calls still get distinct numbers.
    result.setName("glide-" + namePrefix + "-thread-" + threadCount.getAndIncrement());
    return result;
  }


}
