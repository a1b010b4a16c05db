/*
 * Turns activity start and stop callbacks into named screen start and end calls on the screen
 * tracker, using the activity class's canonical name as the screen name.
 */
package analytics

import android.app.Activity
import lifecycle.ActivityEvent
import lifecycle.ActivityLifeCycleListener
import screen.ScreenTracker

internal class ActivityScreenObserver(private val screenTracker: ScreenTracker) :
    ActivityLifeCycleListener {
    override fun onLifecycleEvent(event: ActivityEvent, activity: Activity) {
        when (event) {
            ActivityEvent.ON_START -> {
                // canonicalName is null for anonymous and local classes, so such activities are
                // skipped on both start and stop.
                activity::class.java.canonicalName?.let { name ->
                    screenTracker.startNamedScreen(name)
                }
            }

            ActivityEvent.ON_STOP -> {
                activity::class.java.canonicalName?.let { name ->
                    screenTracker.endNamedScreen(name)
                }
            }
            else -> Unit
        }
    }
}
