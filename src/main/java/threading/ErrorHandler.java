package threading;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * An interface for requesting some action when an uncaught Throwable is thrown on one of Glide's
 * threads.
 */
public interface ErrorHandler {
  void handle(Throwable t);

  /**
   * Shared default. NamedThreadFactory always uses this one.
   */
  ErrorHandler DEFAULT = GlideExecutor.UncaughtThrowableStrategy.DEFAULT::handle;

}
