package app.breakup;

/**
 * Implemented by the screen that owns the breakup rows; the adapter keeps it as its callback and
 * hands edited rows back to it.
 */
public interface ContestUtils {
}
