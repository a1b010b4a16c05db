/*
 * Declares a listener for analytics events tied to a meeting and an attendee, plus a static helper
 * that fills in a default payload before it calls onEventTriggered; the nested
 * EventTriggerDefaults class only forwards to that helper.
 */
package app.events.handlers;

import app.meeting.schedule.AnalyticsEvent;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventTriggerListener {
    // when the mask has 8 set, the JSON payload defaults to null
    static void onEventTriggeredWithDefaults(EventTriggerListener eventTriggerListener, AnalyticsEvent analyticsEvent, String meetingId, String attendeeId, JSONObject params, int mask, Object marker) {
        // A non-null marker always aborts with UnsupportedOperationException before the listener
        // runs.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onEventTriggered");
        }
        // Only bit 8 is read: a mask of 8 or 9 sends null, while a mask of 0 passes params through
        // unchanged.
        if ((mask & 8) != 0) {
            params = null;
        }
        eventTriggerListener.onEventTriggered(analyticsEvent, meetingId, attendeeId, params);
    }

    void onEventTriggered(@NotNull AnalyticsEvent analyticsEvent, @NotNull String meetingId, @NotNull String attendeeId, @Nullable JSONObject params);

    public final class EventTriggerDefaults {
        public static void onEventTriggered(EventTriggerListener eventTriggerListener, AnalyticsEvent analyticsEvent, String meetingId, String attendeeId, JSONObject params, int mask, Object marker) {
            EventTriggerListener.onEventTriggeredWithDefaults(eventTriggerListener, analyticsEvent, meetingId, attendeeId, params, mask, marker);
        }
    }
}
