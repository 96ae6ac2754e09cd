package app.breakup;

/**
 * Implemented by the screen that hosts the breakup list; the adapter keeps it as its listener and
 * the row delete button acts on it.
 */
public interface ResponseListener {
}
