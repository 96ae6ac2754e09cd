/*
 * Callback that KeyboardVisibilityDetector calls with true when the keyboard opens and false when
 * it closes.
 */
package app.network2;

public interface KeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
