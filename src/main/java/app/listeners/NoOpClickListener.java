package app.listeners;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener implements android.view.View.OnClickListener {
    /**
     * Setting this listener makes a view clickable while a click does nothing.
     */
    @Override
    public void onClick(android.view.View v) {
        // Intentionally empty.
    }
}
