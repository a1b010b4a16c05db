package lifecycle

import android.app.Activity

/**
 * Told by LifeCycleDispatcher when an activity comes to the front (ON_START) or leaves it (ON_STOP).
 */
interface ActivityLifeCycleListener {
    fun onLifecycleEvent(event: ActivityEvent, activity: Activity)
}
