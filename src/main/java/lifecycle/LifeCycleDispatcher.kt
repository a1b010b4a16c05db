/*
 * Turns Application activity callbacks into session start and stop events, and passes activity,
 * fragment and session events to the listener lists held by ZennonixModule. init registers the
 * callbacks. Each resume runs onLaunch, which opens a session only when none is open. Each pause
 * marks the app as backgrounded and schedules a check 500 ms later, which closes the session if no
 * resume has happened since. The callbacks and that delayed job share the flags launched,
 * sessionStarted and inBackground, plus the pendingStop job.
 */
package lifecycle

import com.zoho.zennonix.core.ZennonixUtils
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.engagement.EngagementSyncer
import app.qualatix.UpdateSource
import app.storage.ActionCallbacks
import app.storage.DialogCallbacks
import app.sync.ConsentChecker
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixModule
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * workerDispatcher runs the update fetch and consent check, and mainDispatcher runs the delayed
 * stop check; each is read when its coroutine is launched, so reassigning one affects only later
 * launches.
 */
internal class LifeCycleDispatcher(
    private val context: Context,
    private val zennonixEngagementManager: EngagementSyncer,
    private val zennonixQualaTix: UpdateSource,
    private val syncManager: ConsentChecker,
    private val debugViewImpl: ActionCallbacks,
    private val liveTrackImpl: DialogCallbacks,
    var workerDispatcher: CoroutineDispatcher = Dispatchers.IO,
    var mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    private var launched = false
    /**
     * Set only by onLaunch and never cleared here, so the timer's fallback ON_START runs only if
     * no launch has ever happened.
     */
    private var sessionStarted = false
    /**
     * Starts true so the app counts as backgrounded until the first resume.
     */
    private var inBackground: Boolean = true
    /**
     * Only the latest pause's stop check is kept, because the earlier one is cancelled before a
     * new one is scheduled.
     */
    private var pendingStop: Job? = null
    var activityRef: WeakReference<Activity>? = null

    fun notifyActivityListeners(event: ActivityEvent, activity: Activity) {
        ZennonixModule.activityLifecycleListeners.forEach {
            it.onLifecycleEvent(event, activity)
        }
    }

    fun notifyAppListeners(event: SessionEvent) {
        ZennonixModule.appLifecycleListeners.forEach {
            it.onLifecycleEvent(event)
        }
    }


    fun notifyFragmentListeners(event: FragmentEvent, fragment: Fragment) {
        ZennonixModule.fragmentLifeCycleListener.forEach {
            it.onLifecycleEvent(event, fragment)
        }
    }

    /**
     * Passing an activity that is already resumed opens the session at once, since the registered
     * callbacks report only later events; the context must be an Application or the cast throws.
     */
    fun init(activity: Activity? = null) {
        activity?.let(::onLaunch)

        (context as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                registerFragmentCallbacks(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                onLaunch(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                inBackground = true

                // after a short delay, end the session if no activity has resumed meanwhile
                pendingStop?.cancel()
                // Example: A pauses at 0 ms and B resumes at 200 ms, which clears inBackground, so
                // the check at 500 ms does nothing and the session continues.
                pendingStop = CoroutineScope(mainDispatcher).launch {
                    delay(500)
                    if (inBackground) {
                        // Sends ON_START first so listeners get a start before this stop.
                        if (sessionStarted.not()) {
                            notifyAppListeners(SessionEvent.ON_START)
                            launched = true
                        }
                        if (launched) {
                            launched = false
                            notifyAppListeners(SessionEvent.ON_STOP)
                            debugViewImpl.onCancel()
                            liveTrackImpl.onAccept()
                            zennonixEngagementManager.clearStoredEngagements()
                            ZennonixModule.scheduleStatsSync()
                            ZennonixModule.sessionStartTime = 0
                        }
                    }
                }
                // The activity stop event goes out immediately, while the session stop waits for
                // the delay.
                notifyActivityListeners(ActivityEvent.ON_STOP, activity)
                activityRef = null
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })

    }

    fun isLaunched(): Boolean = launched

    fun getCurrentActivity(): Activity? = activityRef?.get()

    fun isAppInForeground(): Boolean = !inBackground

    private fun onLaunch(activity: Activity) {
        activityRef = WeakReference(activity)
        inBackground = false
        // Only a change from not launched opens a session; a resume while a session is open sends
        // just the activity ON_START.
        val wasLaunced = launched
        launched = true // marked before the start events are sent
        if (!wasLaunced) {
            CoroutineScope(workerDispatcher).launch {
                zennonixQualaTix.fetchAndDispatchUpdates(false)
                syncManager.checkConsent()
            }
            ZennonixModule.sessionStartTime = ZennonixUtils.currentTimeMillis()
            ZennonixModule.batteryLevelIn = ZennonixUtils.getBatteryLevel(activity)
            sessionStarted = true
            ZennonixModule.isDebugViewEnabled = ZennonixUtils.isDebugViewEnabled(activity)
            notifyAppListeners(SessionEvent.ON_START)
            debugViewImpl.onConfirm()
            liveTrackImpl.onReject()
        }
        notifyActivityListeners(ActivityEvent.ON_START, activity)
    }

    private fun registerFragmentCallbacks(activity: Activity) {
        // A non-AppCompat activity makes the cast throw, so the error is logged and that activity
        // reports no fragment events; the true flag also covers nested child fragments.
        try {
            (activity as AppCompatActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
                        notifyFragmentListeners(FragmentEvent.ON_START, fragment)
                    }

                    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
                        notifyFragmentListeners(FragmentEvent.ON_STOP, fragment)
                    }
                }, true)
        } catch (e: Exception) {
            ZennonixLogger.logError("ZennonixLifeCycleDispatcher", e)
        }
    }

}
