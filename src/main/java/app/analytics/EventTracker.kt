/*
 * Validates custom analytics events and sends them, with optional JSON properties, to registered
 * listeners and to the SDK's event sink. The public entry points take a predefined definition, an
 * "event-group" string, or separate names with an optional map or JSON object. Custom events all
 * pass through trackValidatedEvent, which rejects reserved or malformed names, normalizes
 * non-empty properties through the report queue, and then calls dispatchEvent. Listeners are held
 * in one copy-on-write list that every caller shares.
 */
package app.analytics

import zennonix.logging.ZennonixLogger
import analyticssdk.AnalyticsSdk
import app.analytics2.ServiceLocator
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object EventTracker {

    /**
     * Skips trackValidatedEvent, because predefined names begin with "ap_" and the reserved-name
     * check there would reject them.
     */
    fun trackEvent(event: EventDefinition) {
        dispatchEvent(event.event, event.group)
    }

    fun trackGroupedEvent(eventAndGroupNames: String) {
        trackGroupedEventWithJson(eventAndGroupNames)
    }

    fun trackEventInGroup(eventName: String, eventGroup: String) {
        trackValidatedEvent(eventName, eventGroup)
    }

    fun trackEventWithProperties(eventName: String, eventGroup: String, customPropertiesMap: HashMap<String, Any>) {
        // The map entries are copied into a JSONObject so this path gets the same validation and
        // normalization as trackValidatedEvent.
        val jsonObj = JSONObject()
        for (entry in customPropertiesMap.entries) {
            jsonObj.put(entry.key, entry.value)
        }
        trackValidatedEvent(eventName, eventGroup, jsonObj)
    }

    fun trackValidatedEvent(
        eventName: String,
        eventGroup: String,
        customProperties: JSONObject? = null
    ) {
        // This runs before the pattern check, so an "ap_" name gets the reserved message even when
        // it is also malformed.
        if (isReservedName(eventName, eventGroup)) {
            ZennonixLogger.logMessage("Event and group names are reserved in Zennonix; they cannot be used as custom events.")
            return
        }

        if (!isValidEventName(eventName, eventGroup)) {
            ZennonixLogger.logMessage("Invalid event or group name. Please provide a valid one.")
            return
        }

        var customPropJson: JSONObject? = null
        // An empty object is treated like null: nothing is normalized or logged, and null is
        // dispatched.
        if (customProperties != null && customProperties.length() != 0) {
            customPropJson = ServiceLocator.reportQueue.normalizeJson(customProperties)
            ZennonixLogger.logMessage("Event Custom Property JSON: $customPropJson")
        }

        dispatchEvent(eventName, eventGroup, customPropJson)
    }

    fun trackGroupedEventWithProperties(
        eventAndGroupNames: String,
        customPropertiesMap: HashMap<String, Any>
    ) {
        val jsonObj = JSONObject()
        for (entry in customPropertiesMap.entries) {
            jsonObj.put(entry.key, entry.value)
        }

        trackGroupedEventWithJson(eventAndGroupNames, jsonObj)
    }

    // Expects "event-group", split on the hyphen.
    fun trackGroupedEventWithJson(eventAndGroupNames: String, customProperties: JSONObject? = null) {
        if (!eventAndGroupNames.contains("-")) {
            ZennonixLogger.logMessage("The combination of the event and group string is invalid.")
            return
        }
        // Hyphens cannot appear in names that pass isValidEventName, so a valid pair splits into
        // exactly two parts. For example, "signup-user" gives event "signup" and group "user",
        // while "a-b-c" gives three parts and is rejected.
        val eventComponents = eventAndGroupNames.split("-")
        if (eventComponents.size != 2) {
            ZennonixLogger.logMessage("The combination of the event and group string is invalid, resulting in a size that is not equal to 2.")
            return
        }
        // "-user" splits into "" and "user" and passes the size check, but the empty event name
        // then fails the name pattern in trackValidatedEvent.
        val eventName = eventComponents[0]
        val eventGroup = eventComponents[1]

        trackValidatedEvent(eventName, eventGroup, customProperties)
    }

    /**
     * Copy-on-write means notifyListeners iterates over a snapshot, so a listener added or removed
     * during a dispatch does not disturb the loop in progress.
     */
    var listeners = CopyOnWriteArrayList<EventListener>()

    fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }

    // Names start with a letter, followed by up to 99 letters, digits or underscores.
    fun isValidEventName(eventName: String, eventGroup: String): Boolean {
        // For example, "Login_2" passes, while "2login", "log-in" and a 101-character name fail;
        // both names must match.
        val pattern = Regex("^[a-zA-Z][a-zA-Z0-9_]{0,99}$")
        return pattern.matches(eventName) && pattern.matches(eventGroup)
    }

    fun isReservedName(eventName: String, eventGroup: String): Boolean {
        // The match ignores case, so "AP_Custom" is reserved as well.
        return eventName.startsWith("ap_", ignoreCase = true) ||
                eventGroup.startsWith("ap_", ignoreCase = true)
    }

    fun notifyListeners(eventName: String, eventGroup: String) {
        for (listener in listeners) {
            listener.onEvent(eventName, eventGroup)
        }
    }

    fun dispatchEvent(eventName: String, eventGroup:String, customProperty:JSONObject? = null) {
        // Listeners are notified before the SDK send and receive only the names, not the
        // properties; if a listener throws, sendEvent is not reached.
        notifyListeners(eventName, eventGroup)
        AnalyticsSdk.eventSink().sendEvent(eventName, eventGroup, customProperty)
    }
}
