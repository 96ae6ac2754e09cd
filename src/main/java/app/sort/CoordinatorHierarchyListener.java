/*
 * Relays child-added and child-removed events from a CoordinatorLayout to the layout's own
 * mOnHierarchyChangeListener, if one is set; a removal first has the layout run
 * onChildViewsChanged with argument 2, so the layout has updated before the forwarded listener
 * sees the change.
 */
package app.sort;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout layout;

    public CoordinatorHierarchyListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Additions are only forwarded; with a null listener nothing else runs.
        ViewGroup.OnHierarchyChangeListener listener = this.layout.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = this.layout;
        coordinatorLayout.onChildViewsChanged(2);
        ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
