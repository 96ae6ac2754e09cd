package app.ui2;

/**
 * Single callback, with no arguments or result, invoked when something finishes.
 */
public interface FinishListener {

  void onFinish();
}
