/*
 * Group-click handler for an expandable list that returns true for every group, so each click
 * counts as handled.
 */
package app.listeners;

import android.view.View;
import android.widget.ExpandableListView;

public final class ConsumeGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final Object owner;

    /**
     * The kind argument is dropped; only owner is kept.
     */
    public ConsumeGroupClickListener(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        return true;
    }
}
