/*
 * Ties shake detection to activity visibility: each activity start registers the shake sensors,
 * and each activity stop unregisters them through the shake feedback manager.
 */
package app.feedback

import android.app.Activity
import lifecycle.ActivityEvent
import lifecycle.ActivityLifeCycleListener

class ShakeObserver(private val shakeFeedbackManager: ShakeFeedbackManager) : ActivityLifeCycleListener {
    override fun onLifecycleEvent(event: ActivityEvent, activity: Activity) {
        when (event) {
            ActivityEvent.ON_START -> shakeFeedbackManager.registerSensors()
            ActivityEvent.ON_STOP -> shakeFeedbackManager.unregisterSensors()
            else -> Unit
        }
    }

}
