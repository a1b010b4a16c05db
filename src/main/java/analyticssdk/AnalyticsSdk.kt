package analyticssdk

import analytics.ActivityScreenObserver
import analytics.FragmentScreenObserver
import analytics.SessionScreenObserver
import app.analytics2.ServiceLocator
import com.zoho.zennonix.analytics.AnalyticsModuleImpl
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import lifecycle.ActivityLifeCycleListener
import lifecycle.AppLifeCycleListener
import lifecycle.FragmentLifeCycleListener
import org.json.JSONObject
import screen.ScreenTracker
import session.SessionTracker
import zennonix.logging.ZennonixLogger

/**
 * Entry of the analytics SDK: custom events go through [eventSink] into the SDK core's engagement
 * manager, the same store the modules reach as ZennonixModule.engagementManager; screens named by
 * the app go through [screenSink] into the one [ScreenTracker] that the activity, fragment and
 * session observers also feed.
 */
object AnalyticsSdk {

    private val eventSink = EventSink()

    fun eventSink(): EventSink = eventSink

    private val screenTracker by lazy { ScreenTracker() }

    private val sessionTracker by lazy { SessionTracker(AnalyticsModuleImpl.sharedPreferences) }

    private val screenSink by lazy { ScreenSink(screenTracker) }

    private val activityObserver by lazy { ActivityScreenObserver(screenTracker) }

    private val sessionObserver by lazy { SessionScreenObserver(sessionTracker, screenTracker) }

    private val fragmentObserver by lazy { FragmentScreenObserver(screenTracker) }

    fun screenSink(): ScreenSink = screenSink

    fun getActivityLifeCycle(): ActivityLifeCycleListener = activityObserver

    fun getAppLifeCycle(): AppLifeCycleListener = sessionObserver

    fun getFragmentLifeCycle(): FragmentLifeCycleListener = fragmentObserver

    class ScreenSink internal constructor(private val screenTracker: ScreenTracker) {

        /** Opens the screen; the returned id closes it through [leaveScreenById]. */
        fun enterScreen(screenName: String): Long = screenTracker.startScreen(screenName)

        fun leaveScreenById(screenId: Long) = screenTracker.endScreen(screenId)

        /** Closes every open screen entered under this name. */
        fun leaveScreen(screenName: String) {
            screenTracker.foregroundScreens.filterValues { it.screenName == screenName }.keys
                .forEach { screenTracker.endScreen(it) }
        }
    }

    class EventSink internal constructor() {

        /**
         * Stamps the event with the time, session start and network type and queues it; the
         * engagement manager drops it while tracking is off. Events sent before the SDK has a
         * context are not kept.
         */
        fun sendEvent(eventName: String, eventGroup: String, customProperty: JSONObject?) {
            if (!ServiceLocator.hasAppContext()) {
                ZennonixLogger.logMessage("Zennonix is not initialised; the event $eventName-$eventGroup is not tracked.")
                return
            }
            val event = EventRecord(eventName, eventGroup, customProperty)
            event.triggeredTime = ZennonixUtils.currentTimeMillis()
            event.sessionStartTime = ZennonixModule.sessionStartTime
            event.networkStatus = ZennonixModule.deviceNetworkConnectionType
            ServiceLocator.reportQueue.enqueueEngagement(event)
        }
    }
}
