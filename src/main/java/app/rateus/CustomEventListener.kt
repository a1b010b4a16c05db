/*
 * Forwards each custom analytics event, paired with its group, to the in-app ratings engine and
 * logs that it was recorded.
 */
package app.rateus

import app.analytics.EventListener
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.rateus.ZennonixInAppRatings

internal class CustomEventListener : EventListener {
    override fun onEvent(event: String, group: String) {
        ZennonixInAppRatings.onEventTriggered(EventGroupInfo(group, event))
        ZennonixLogger.logError( "ZennonixRatings- The $event has been added to the in-app rating listener.")
    }
}
