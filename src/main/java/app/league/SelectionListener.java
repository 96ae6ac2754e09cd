/*
 * Callback with a single int; CaptainSelectionFragment calls onSelected with the saved team id
 * after a status 200 reply.
 */
package app.league;

public interface SelectionListener {
    void onSelected(int selectedIndex);
}
