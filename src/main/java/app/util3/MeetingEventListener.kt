package app.util3

import app.events.handlers.EventTriggerListener
import app.meeting.schedule.AnalyticsEvent
import org.json.JSONObject

/**
 * Event trigger listener implementation for meeting analytics
 * Routes events from SDK to EventLogger for application-level tracking
 */
class MeetingEventListener : EventTriggerListener {
    override fun onEventTriggered(
        eventData: AnalyticsEvent,
        meetingId: String,
        attendeeId: String,
        jsonObject: JSONObject?,
    ) {
        // Each SDK event, including a null JSON payload, is forwarded unchanged to EventLogger.
        EventLogger.logEvent(eventData, meetingId, attendeeId, jsonObject)
    }
}
