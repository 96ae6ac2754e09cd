// Library branches of the R8-merged MultiComparator (RecyclerView's prefetch task order, a sortable
// item rank, rollout version order, and the view depth lookup of case 0), as the first commit had
// them. They are left out of the build: RecyclerView's prefetch task and the core view registry are
// package-private, and the other types belong to SDK internals the app does not ship. The orders
// the app sorts with (9 to 17) and those that map to public API stay in MultiComparator.java.
package app.sort;

import items.SortableItem;

import java.util.WeakHashMap;

import rollout.RolloutItem;

import tasks.SslVerifier;

import util.NullChecks;

import views.PlayerImageClickListener;
import views.ViewDepth;

final class MultiComparatorLibraryBranches {
    public final int comparisonType;

    MultiComparatorLibraryBranches(int comparisonType) {
        this.comparisonType = comparisonType;
    }

    public final int compareViews(android.view.View view1, android.view.View view2) {
        switch (this.comparisonType) {
            case 0:
                WeakHashMap weakHashMap = PlayerImageClickListener.viewMap;
                float m1 = ViewDepth.getZ(view1);
                float m2 = ViewDepth.getZ(view2);
                if (m1 > m2) {
                    return -1;
                }
                return m1 < m2 ? 1 : 0;
            default:
                return view1.getTop() - view2.getTop();
        }
    }

    public final int compare(Object object1, Object object2) {
        switch (this.comparisonType) {
            case 1:
                SslVerifier ses1 = (SslVerifier) object1;
                SslVerifier ses2 = (SslVerifier) object2;
                int result = -1;
                // Order: entries with a recyclerView first, then urgent ones, then higher
                // priority, then smaller distance.
                boolean firstDetached = ses1.recyclerView == null;
                // When exactly one side is detached and it is the second, result stays -1.
                if (firstDetached != (ses2.recyclerView == null)) {
                    if (firstDetached) {
                        return 1;
                    }
                } else {
                    boolean firstUrgent = ses1.urgent;
                    if (firstUrgent != ses2.urgent) {
                        if (firstUrgent) {
                            return -1;
                        }
                        return 1;
                    }
                    // Reversed operands give descending priority; e.g. priorities 5 and 3 give -2,
                    // so 5 sorts first.
                    result = ses2.priority - ses1.priority;
                    if (result == 0) {
                        result = ses1.distance - ses2.distance;
                        if (result == 0) {
                            return 0;
                        }
                    }
                }
                return result;
            case 2:
                return ((SortableItem) object1).rank - ((SortableItem) object2).rank;
            case 5:
                RolloutItem rolloutItem1 = (RolloutItem) object1;
                RolloutItem rolloutItem2 = (RolloutItem) object2;
                // A null item fails here, before its fields are read.
                NullChecks.checkNotNull(rolloutItem1);
                NullChecks.checkNotNull(rolloutItem2);
                int major1 = rolloutItem1.major;
                int major2 = rolloutItem2.major;
                if (major1 != major2) {
                    // Major first, then minor; e.g. 2.9 sorts before 3.0.
                    return major1 < major2 ? -1 : 1;
                }
                int minor1 = rolloutItem1.minor;
                int minor2 = rolloutItem2.minor;
                if (minor1 != minor2) {
                    return minor1 < minor2 ? -1 : 1;
                }
                return 0;
            default:
                return 0;
        }
    }
}
