/*
 * Single-method callback: implementers supply refresh(), which takes no arguments and returns
 * nothing.
 */
package app.league;

public interface RefreshListener {

    public void refresh();
}
