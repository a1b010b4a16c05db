package analyticssdk

import app.analytics2.ServiceLocator
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import org.json.JSONObject
import zennonix.logging.ZennonixLogger

/**
 * Entry of the analytics SDK: custom events go through [eventSink] into the SDK core's engagement
 * manager, the same store the modules reach as ZennonixModule.engagementManager.
 */
object AnalyticsSdk {

    private val eventSink = EventSink()

    fun eventSink(): EventSink = eventSink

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
