/*
 * Mirrors the lifecycle into the owner's isStarted flag: ON_START sets it true and ON_STOP sets it
 * false.
 */
package ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StartStopObserver(private val owner: LifecycleStateHolder) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        // Every other event returns early and leaves the flag unchanged.
        val shouldShowHint = when (event) {
            Lifecycle.Event.ON_START -> true
            Lifecycle.Event.ON_STOP -> false
            else -> return
        }

        owner.isStarted = shouldShowHint
    }
}
