/*
 * Defines the callback that fills one row view from a list entry.
 */
package app.league;

import android.view.View;

import java.util.List;

public interface ItemBinder {
    void bindView(View view, List<?> dataList, int position, int type);
}
