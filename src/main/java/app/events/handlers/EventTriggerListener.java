package app.events.handlers;

import app.meeting.schedule.AnalyticsEvent;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventTriggerListener {
    // when the mask has 8 set, the JSON payload defaults to null
    static void onEventTriggeredWithDefaults(EventTriggerListener eventTriggerListener, AnalyticsEvent analyticsEvent, String str, String str2, JSONObject jSONObject, int i, Object obj) {
        // A non-null marker means this was a super call, and defaults are not supported for super
        // calls.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onEventTriggered");
        }
        if ((i & 8) != 0) {
            jSONObject = null;
        }
        eventTriggerListener.onEventTriggered(analyticsEvent, str, str2, jSONObject);
    }

    void onEventTriggered(@NotNull AnalyticsEvent analyticsEvent, @NotNull String str, @NotNull String str2, @Nullable JSONObject jSONObject);

    /**
     * Static bridge that lets callers reach the defaults helper through a nested class.
     */
    public final class EventTriggerDefaults {
        public static void onEventTriggered(EventTriggerListener eventTriggerListener, AnalyticsEvent analyticsEvent, String str, String str2, JSONObject jSONObject, int i, Object obj) {
            EventTriggerListener.onEventTriggeredWithDefaults(eventTriggerListener, analyticsEvent, str, str2, jSONObject, i, obj);
        }
    }
}
