/*
 * Routes meeting-level protocol messages to SignalingResponseHandler callbacks, one branch per
 * Protocol value, covering screen-share status, meeting edits, recording, whiteboard and attendee
 * lists. Attendee payloads are read twice: once decoded into SubscriberDetails for typed fields,
 * and once parsed as a raw JsonObject so that action and displayname can fall back to defaults
 * through stringOrDefault. Both attendee paths build MeetingAttendee values with the same field
 * mapping and catch any exception per item, so a malformed entry produces no callback while the
 * others still go through. handleAction reports every action except update and add.
 */
package app.signaling

import app.json.json
import app.json.jsonFormat
import app.meeting.api.buildContactsUrl
import app.session.callback.SignalingResponseHandler
import app.session.model.AttendeePreferences
import app.session.model.DeviceType
import app.session.model.MeetingAttendee
import app.session.model.ParticipantRole
import app.session.model.SessionEventMessage
import app.session.model.SignalingConstants
import app.session.model.SubscriberDetails
import app.session.model.ZEventMessage
import app.session.model.ZconEventList
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Handles meeting-level protocol messages on the signaling channel.
 *
 * It deals with event lists, subscriber events, screen sharing, recording,
 * whiteboard, and meeting editing.
 */
internal class ProtocolHandler(private val signalingResponseHandler: SignalingResponseHandler) {

    fun dispatchProtocol(protocol: SignalingConstants.Protocol, msg: JsonObject) {
        when (protocol) {
            SignalingConstants.Protocol.EVENT_LIST -> handleEventList(msg)
            SignalingConstants.Protocol.SUBSCRIBERDETAILS -> handleSubscriberDetails(msg)
            // The raw message is always passed to onStatusMessage first; only a "message" of
            // "started" or "stopped" then triggers a sharing callback, and a missing "message"
            // gives null and matches neither.
            SignalingConstants.Protocol.SS_STATUS -> {
                signalingResponseHandler.onStatusMessage(msg.toString())
                val message = msg["message"]?.jsonPrimitive?.jsonPrimitive?.content
                when (message) {
                    "started" -> {
                        // A started share must carry "from"; without it !! throws after
                        // onStatusMessage has already run.
                        signalingResponseHandler.onSharingStarted(msg["from"]!!.jsonPrimitive.content)
                    }
                    "stopped" -> signalingResponseHandler.onSharingStopped()
                }
            }
            SignalingConstants.Protocol.EDIT_MEETING ->
                signalingResponseHandler.onMeetingEdited(msg["message"]!!.jsonPrimitive.content)
            SignalingConstants.Protocol.RECORDING -> {
                // fromPastTense must recognise the text, because its null result is forced with
                // !!; an unknown value throws and onRecordingState is never called.
                val state = SignalingConstants.RecordingState.fromPastTense(
                    msg["message"]!!.jsonPrimitive.content,
                )!!
                signalingResponseHandler.onRecordingState(state, msg["from"]!!.jsonPrimitive.content)
            }
            SignalingConstants.Protocol.WHITEBOARD -> handleWhiteboard(msg)
        }
    }

    private fun handleWhiteboard(msg: JsonObject) {
        // A whiteboard event is acted on only when its own protocol and method fields match
        // WHITEBOARD and SHARE_STATUS; anything else is dropped without a callback.
        if (msg.containsKey("protocol") && msg.containsKey("method")) {
            val protocol = msg["protocol"]?.jsonPrimitive?.content
            val method = msg["method"]?.jsonPrimitive?.content
            if (protocol == SignalingConstants.Protocol.WHITEBOARD.key &&
                method == SignalingConstants.Method.SHARE_STATUS.key
            ) {
                // A missing sender becomes an empty string, and statuses other than connected or
                // stopped are ignored.
                val from = msg["from"]?.jsonPrimitive?.content ?: ""
                when (msg["status"]?.jsonPrimitive?.content) {
                    "connected" -> signalingResponseHandler.onWhiteboardConnected(from)
                    "stopped" -> signalingResponseHandler.onWhiteboardStopped(from, true)
                }
            }
        }
    }

    fun handleEventList(msg: JsonObject) {
        // This decode sits outside the try, so a malformed list throws to the caller, while a null
        // message_array just yields no attendees.
        val eventList = jsonFormat.decodeFromJsonElement(ZconEventList.serializer(), msg)
        val subscribers = ArrayList<MeetingAttendee>()
        eventList.message_array?.forEach { item ->
            try {
                // The cast throws ClassCastException when an item's message is not a JSON object;
                // the catch below then skips that item.
                val field2Json = json.parseToJsonElement(item.message) as JsonObject
                val details = json.decodeFromString(SubscriberDetails.serializer(), item.message)
                val action = stringOrDefault(field2Json["action"], "default")
                // handleAction runs per item before the attendee is built, so its callback can
                // fire even if building the attendee later fails.
                handleAction(action)
                val displayName = stringOrDefault(field2Json["displayname"], "Guest")
                subscribers.add(
                    MeetingAttendee(
                        name = displayName,
                        clientId = details.clientId,
                        role = ParticipantRole.fromValue(details.role),
                        preference = details.attendeePreferences ?: AttendeePreferences(),
                        deviceType = DeviceType.fromValue(details.type),
                        joinedTime = -1L,
                        zuid = details.currentUserZuid,
                        boRoomNo = details.boRoomNo,
                        imageUrl = buildContactsUrl(details.currentUserZuid),
                        isRequestToUnmuteSupported = details.attendeePreferences?.REQ_UNMUTE ?: false,
                        isReconnecting = details.state == "disconnect",
                    ),
                )
            } catch (e: Exception) {
            }
        }
        // onEventList is called only if at least one item decoded; an empty or fully malformed
        // list produces no callback.
        if (subscribers.isNotEmpty()) {
            signalingResponseHandler.onEventList(subscribers)
        }
    }

    fun handleSubscriberDetails(msg: JsonObject) {
        // Try two formats: message is JsonObject or message is string
        if (msg["message"] is JsonObject) {
            // Object format: fields are read straight from the nested map, and a missing clientid,
            // boRoomNo or reason becomes an empty string.
            val details = jsonFormat.decodeFromJsonElement(ZEventMessage.serializer(), msg)
            val clientId = details.message["clientid"]?.jsonPrimitive?.content ?: ""
            val boRoomNo = details.message["boRoomNo"]?.jsonPrimitive?.content ?: ""
            val reason = details.message["reason"]?.jsonPrimitive?.content ?: ""
            val action = details.message["action"]?.toString()
            val userState = details.message["state"]?.jsonPrimitive?.content

            // The raw action keeps its JSON quotes, so they are cut off before comparing
            if (action != null && action.substring(1, action.length - 1) == "delete" &&
                !details.message.containsKey("displayname")
            ) {
                // A delete without a displayname means removal and stops here, so no join follows;
                // a delete that carries a displayname falls through to the join path, and the
                // object format never calls handleAction.
                signalingResponseHandler.onDelete(clientId, boRoomNo, reason)
                return
            }
            when {
                // A disconnected user only triggers onDisconnect; no attendee is built.
                userState == "disconnect" -> signalingResponseHandler.onDisconnect(clientId)
                else -> {
                    try {
                        // The nested map is re-serialised to a string for SubscriberDetails, but
                        // clientId and boRoomNo still come from the raw map read above.
                        val subscriberDetails =
                            json.decodeFromString(SubscriberDetails.serializer(), details.message.toString())
                        val displayName = stringOrDefault(details.message["displayname"], "Guest")
                        val attendee = MeetingAttendee(
                            name = displayName,
                            clientId = clientId,
                            role = ParticipantRole.fromValue(subscriberDetails.role),
                            preference = subscriberDetails.attendeePreferences ?: AttendeePreferences(),
                            deviceType = DeviceType.fromValue(subscriberDetails.type),
                            joinedTime = -1L,
                            zuid = subscriberDetails.currentUserZuid,
                            boRoomNo = boRoomNo,
                            imageUrl = buildContactsUrl(subscriberDetails.currentUserZuid),
                            isRequestToUnmuteSupported = subscriberDetails.attendeePreferences?.REQ_UNMUTE ?: false,
                        )
                        signalingResponseHandler.onAttendeeJoined(attendee)
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            // Alternative format: message is a string (SessionEventMessage)
            try {
                val details = jsonFormat.decodeFromJsonElement(SessionEventMessage.serializer(), msg)
                // String format: the message text is itself JSON, so it is parsed and decoded
                // again, and a failure at any step is caught with nothing reported.
                val field2Json = json.parseToJsonElement(details.message) as JsonObject
                val subscriberDetails = json.decodeFromString(SubscriberDetails.serializer(), details.message)
                val action = stringOrDefault(field2Json["action"], "default")
                // Same delete rule as the object format, but here clientId, boRoomNo and reason
                // come from the decoded SubscriberDetails.
                if (action == "delete" && !field2Json.containsKey("displayname")) {
                    signalingResponseHandler.onDelete(
                        subscriberDetails.clientId,
                        subscriberDetails.boRoomNo,
                        subscriberDetails.reason,
                    )
                    return
                }
                handleAction(action)
                val displayName = stringOrDefault(field2Json["displayname"], "Guest")
                val attendee = MeetingAttendee(
                    name = displayName,
                    clientId = subscriberDetails.clientId,
                    role = ParticipantRole.fromValue(subscriberDetails.role),
                    preference = subscriberDetails.attendeePreferences ?: AttendeePreferences(),
                    deviceType = DeviceType.fromValue(subscriberDetails.type),
                    joinedTime = -1L,
                    zuid = subscriberDetails.currentUserZuid,
                    boRoomNo = subscriberDetails.boRoomNo,
                    imageUrl = buildContactsUrl(subscriberDetails.currentUserZuid),
                    isRequestToUnmuteSupported = subscriberDetails.attendeePreferences?.REQ_UNMUTE ?: false,
                )
                // "true" = update, otherwise join
                if (msg["updatename"]?.jsonPrimitive?.content == "true") {
                    // The content check matches both the string "true" and the JSON boolean true,
                    // since each has content "true".
                    signalingResponseHandler.onAttendeeUpdated(attendee)
                } else {
                    signalingResponseHandler.onAttendeeJoined(attendee)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun handleAction(action: String?) {
        // A null action reaches onAction as "default", the same text stringOrDefault uses for a
        // missing action.
        when (action) {
            "update", "add" -> {}
            else -> signalingResponseHandler.onAction(action ?: "default")
        }
    }

    /**
     * Returns the default for a missing key, JSON null, objects, arrays, booleans and blank text,
     * and returns any other primitive as its content; so 42 gives "42", while true or "  " with
     * default "Guest" gives "Guest".
     */
    private fun stringOrDefault(element: JsonElement?, default: String): String {
        return if (element == null || element == JsonNull || element !is JsonPrimitive ||
            element.booleanOrNull != null || element.content.isBlank()
        ) {
            default
        } else {
            element.content
        }
    }
}
