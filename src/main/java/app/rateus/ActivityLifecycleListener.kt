/*
 * Reports each activity start to the in-app ratings engine under the activity's canonical class
 * name; other lifecycle events are ignored.
 */
package app.rateus

import android.app.Activity
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import lifecycle.ActivityEvent
import lifecycle.ActivityLifeCycleListener

class ActivityLifecycleListener : ActivityLifeCycleListener {
    override fun onLifecycleEvent(event: ActivityEvent, activity: Activity) {
        if (event== ActivityEvent.ON_START){
            // Anonymous and local classes have no canonical name, so their starts are skipped.
            activity.javaClass.canonicalName?.let {
                ZennonixLogger.logError( "ZennonixRatings- The $it  screen has been added to the in-app rating listener.")
                ZennonixInAppRatings.onScreenTriggered(it)
            }
        }
    }
}
