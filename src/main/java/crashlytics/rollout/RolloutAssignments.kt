package crashlytics.rollout

import android.util.Log
import java.util.Collections

/**
 * Holds rollout assignments, keeping at most a maximum number of them.
 */
class RolloutAssignments {
    private val assignments: MutableList<Any>
    private var maxAssignments: Int

    constructor() {
        assignments = ArrayList()
        maxAssignments = DEFAULT_MAX_ASSIGNMENTS
    }

    constructor(routes: ArrayList<Any>) {
        this.assignments = routes
        this.maxAssignments = 0
    }


    @Synchronized
    fun getAssignments(): List<Any> {
        // Copied under the lock so callers get a snapshot that later replacements cannot change.
        return Collections.unmodifiableList(ArrayList(assignments))
    }

    fun hasRoom(): Boolean {
        return maxAssignments < assignments.size
    }

    /**
     * Replaces the assignments with the given list. Entries beyond the maximum are dropped and a
     * warning is logged.
     */
    @Synchronized
    fun replaceAssignments(assignmentList: List<Any>): Boolean {

        // Cleared first, so the old entries are gone even when the new list is truncated.
        assignments.clear()
        return if (assignmentList.size <= maxAssignments) {
            assignments.addAll(assignmentList)
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Ignored ${assignmentList.size - maxAssignments} entries when adding rollout assignments. Maximum allowable: $maxAssignments",
                null
            )
            // Keeps the first maxAssignments entries, e.g. 130 given with a maximum of 128 drops
            // two.
            assignments.addAll(assignmentList.subList(0, maxAssignments))
        }
    }

    companion object {
        const val DEFAULT_MAX_ASSIGNMENTS = 128
    }
}
