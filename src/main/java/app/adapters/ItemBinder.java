/*
 * Fills a row view from the list entry at a position.
 */
package app.adapters;

import android.view.View;

import java.util.List;

public interface ItemBinder {
    void bindItem(View view, List items, int position, int extra);
}
