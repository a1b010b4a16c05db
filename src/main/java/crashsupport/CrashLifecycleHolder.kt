package crashsupport

import app.exceptions.AnrListener
import com.zoho.zennonix.crash.ZennonixCrashTracker
import lifecycle.ActivityEvent
import lifecycle.ActivityLifeCycleListener

/**
 * The crash tracker's hooks into the app: the observer the uncaught-exception handler calls, and
 * the activity listener that schedules the background sync when an activity stops.
 */
internal object CrashLifecycleHolder {

    private val activityListener = object : ActivityLifeCycleListener {
        override fun onLifecycleEvent(event: ActivityEvent, activity: android.app.Activity) {
            if (event == ActivityEvent.ON_STOP) {
                ZennonixCrashTracker.scheduleDataSyncJob()
            }
        }
    }

    /**
     * Stores the uncaught crash, with the screen it happened on, before the process dies; it is
     * sent right away only when attemptInstantSync is set, else with the next sync.
     */
    private val observer = object : AnrListener {
        override suspend fun recordAnr(thread: Thread, anr: Throwable) {
            ZennonixCrashTracker.exceptionController.sendReport(
                CrashEventFactory.buildCrashJson(anr),
                false,
                ZennonixCrashTracker.attemptInstantSync,
                true
            )
        }
    }

    fun activityLifecycle(): ActivityLifeCycleListener = activityListener

    fun crashObserver(): AnrListener = observer
}
