/*
 * Holds the activity most recently created, started or resumed, using the application lifecycle
 * callbacks. Pause, stop and state-save events leave the reference unchanged.
 */
package app.device

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    var activity: Activity? = null

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the one held, so destroying an older activity
        // keeps a newer reference.
        if (activity == this.activity) {
            this.activity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        this.activity = activity
    }
}
