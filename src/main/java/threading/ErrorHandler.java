package threading;

import common.Config;

/**
 * An interface for requesting some action when an uncaught Throwable is thrown on one of Glide's
 * threads.
 */
public interface ErrorHandler {
  void handle(Throwable t);

  /**
   * Shared default. NamedThreadFactory always uses this one.
   */
  Config DEFAULT = new Config(5);

}
