/*
 * Callbacks that fill group header and child row views with data.
 */
package app.adapters;

import android.view.View;

public interface ExpandableBinder {
    void bindChild(View view, Object child);

    void bindGroup(int groupPosition, View view, Object group, Object groupItem);
}
