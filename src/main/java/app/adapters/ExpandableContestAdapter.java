/*
 * Backs an expandable list of contest groups. Each group header and child row is inflated from a
 * fixed layout and handed to an ExpandableBinder, which fills it in. Groups come from the groups
 * list by position. A group's children come from the list that childMap holds for that group
 * object. Header binding also receives the group's first child, so the binder can show child data
 * on the header.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ExpandableContestAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final ArrayList groups;
    /**
     * Keyed by the group objects themselves, so every entry in groups needs a list here; a missing
     * key gives a null list and child lookups fail.
     */
    public final HashMap childMap;
    public final ExpandableBinder binder;
    public final int headerLayoutId;
    public final int childLayoutId;

    public ExpandableContestAdapter(
            ArrayList groups,
            HashMap childMap,
            Context context,
            ExpandableBinder binder) {
        new ArrayList<>();
        this.groups = groups;
        this.context = context;
        this.childMap = childMap;
        this.headerLayoutId = R.layout.view_mega_contest_header;
        this.childLayoutId = R.layout.view_mega_contests;
        this.binder = binder;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) childMap.get(groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, and hasStableIds reports false to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given; otherwise inflates the child layout with no
        // parent.
        View view = convertView == null
                ? ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(childLayoutId, null)
                : convertView;
        Object child = getChild(groupPosition, childPosition);
        binder.bindChild(view, child);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((List) childMap.get(groups.get(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView == null
                ? ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(headerLayoutId, null)
                : convertView;
        ExpandableBinder localBinder = binder;
        getChildrenCount(groupPosition);
        Object header = getGroup(groupPosition);
        // Index 0 is read unconditionally, so each group must have at least one child, or List.get
        // throws.
        Object firstChild = getChild(groupPosition, 0);
        localBinder.bindGroup(groupPosition, view, header, firstChild);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
