/*
 * Turns incoming meeting signalling messages, given as a Hashtable or as a JSON string, into
 * MeetingEvent values delivered through a caller-supplied callback. parseMessage turns the input
 * into text, parses it into a JsonObject, applies an optional filter, then dispatches on the
 * top-level "feature" field and, within most features, on "type". Breakout-room messages first
 * pass a shared ordering check on triggeredTime, guarded by parseMutex, and then handleBorMessage
 * builds their events. Small JsonObject extension helpers and builders such as rtcpDataOf and
 * handoutIdsOf read the fields, so a missing field usually ends a branch with no event.
 */
package app.event

import app.audio2.SdkLogger
import app.meeting.request.ContentType
import app.meeting.request.HandoutItem
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import meeting.RtcpData
import org.json.JSONObject
import java.util.Hashtable

/**
 * Declared as an object, so the breakout ordering state below is shared by every caller that uses
 * it.
 */
object WmsMessageParser {
    private const val TAG = "WmsMessageParser"

    /**
     * Serialises the compare-and-update of lastTriggeredTime when several coroutines parse
     * breakout messages at once; without it two messages could both pass the age check before
     * either stores its time.
     */
    private val parseMutex = Mutex()
    /**
     * Highest triggeredTime accepted from a BOR action so far; 0 means no BOR action has been
     * accepted since start or the last reset. Read and written under parseMutex in parseMessage,
     * but resetTriggerTime writes it without the lock.
     */
    @Volatile
    private var lastTriggeredTime: Long = 0

    /**
     * Only these breakout types take part in the triggeredTime ordering check; other BOR types,
     * such as the join and leave notices, are handled whatever their time.
     */
    private val borActions = setOf(
        "ADD_TO_BOR", "CLOSE_BOR", "CREATE_BOR", "STATE_BOR", "SYNC_BOR"
    )

    /**
     * After this call, any ordered breakout action with a triggeredTime above 0 is accepted again,
     * even one older than those seen before.
     */
    fun resetTriggerTime() {
        lastTriggeredTime = 0L
    }

    /**
     * Only a Hashtable is converted, through org.json's map constructor; any other type yields
     * null without logging. Conversion errors are logged under TAG and also give null.
     */
    fun toJsonString(msg: Any): String? {
        return try {
            (msg as? Hashtable<*, *>)?.let { JSONObject(it).toString() }
        } catch (e: Exception) {
            SdkLogger.log(TAG, e.message ?: "")
            null
        }
    }

    /**
     * Chooses the text to parse: a Hashtable becomes its JSON form, a String is used unchanged,
     * and anything else yields null, so parseMessage drops the message.
     */
    fun toPayloadString(msg: Any): String? {
        return try {
            when (msg) {
                is Hashtable<*, *> -> toJsonString(msg)
                is String -> msg
                else -> null
            }
        } catch (e: Exception) {
            SdkLogger.log(TAG, e.message ?: "")
            null
        }
    }

    /**
     * Convenience entry with no filter, so every message reaching a known feature may produce
     * events.
     */
    suspend fun parse(msg: Any?, callback: (MeetingEvent) -> Unit) =
        parseMessage(msg, callback, filterCallback = null)

    /**
     * Events are delivered synchronously through callback, in the order the branch builds them,
     * and one message can yield several events, for example a live-state payload with both raised
     * hands and session properties. Malformed JSON, a non-object root or a field of unexpected
     * JSON type is not caught here and propagates to the caller; only absent fields are skipped.
     */
    suspend fun parseMessage(
        msg: Any?,
        callback: (MeetingEvent) -> Unit,
        filterCallback: ((JsonObject) -> Boolean)? = null
    ) {
        // A null message or an unsupported type ends processing with no event.
        val responseStr = msg?.let { toPayloadString(it) } ?: return
        if (responseStr.isBlank()) return

        // parseToJsonElement throws on invalid text, and jsonObject throws when the root is an
        // array or a primitive.
        val jsonObject = parseJsonObject(responseStr)
        // The filter sees the whole parsed object before any feature handling; returning false
        // drops the message entirely, including the breakout ordering check, so a filtered BOR
        // message does not advance lastTriggeredTime.
        if (filterCallback != null && !filterCallback(jsonObject)) return

        // A message without a feature is ignored silently, unlike an unknown feature, which the
        // else branch logs.
        val feature = jsonObject.str("feature") ?: return

        when (feature) {

            "WEBINAR_USER_LIVE_STATE" -> {
                // Without a payload object, neither hand events nor property events are sent.
                val payload = jsonObject.obj("payload") ?: return

                payload.arr("participant_state")?.let { data ->
                    if (data.isNotEmpty()) {
                        // Each participant_state entry must be a JSON object. raise_hand is
                        // compared as text, so both 1 and "1" count as raised, and the set removes
                        // duplicate ids. An empty array sends no event at all.
                        val raisedHands = data
                            .map { toAttendeeObject(it) }
                            .filter { isAttendeeHandRaised(it) }
                            .map { getAttendeeZvpUserId(it) }
                            .toSet()
                        callback(MeetingEvent.OnRaiseHandListReceived(raisedHands))
                    }
                }

                // Here sessionProperties is a single object; each flag is reported only when its
                // key exists, and each present flag sends its own event.
                payload.obj("sessionProperties")?.let { sp ->
                    sp.boolIfPresent("showAttendeestoAll")?.let {
                        callback(MeetingEvent.ShowAttendeesList(it))
                    }
                    sp.boolIfPresent("webinarEmoji")?.let {
                        callback(MeetingEvent.EnableWebinarEmojiReaction(it))
                    }
                    sp.boolIfPresent("disableQA")?.let {
                        callback(MeetingEvent.OnChangeQASetting(it))
                    }
                    sp.boolIfPresent("anonymousQA")?.let {
                        callback(MeetingEvent.AnonymousQuestionEnabled(it))
                    }
                }
            }

            "MEETING_USER_LIVE_STATE" -> {
                val payload = jsonObject.obj("payload") ?: return

                payload.arr("participant_state")?.let { data ->
                    if (data.isNotEmpty()) {
                        // Same filtering as the webinar branch, but through the participant
                        // helpers; for example, entries with raise_hand 1, 0 and "1" yield a set
                        // holding the first and third ids.
                        val raisedHands = data
                            .map { toParticipantObject(it) }
                            .filter { isHandRaised(it) }
                            .map { getZvpUserId(it) }
                            .toSet()
                        callback(MeetingEvent.OnRaiseHandListReceived(raisedHands))
                    }
                }

                payload.arr("hostRtcpUserIds")?.let { data ->
                    if (data.isNotEmpty()) {
                        // Each element's primitive content is taken as an id, so numeric ids
                        // become their decimal text.
                        val hostIds = data.map { it.jsonPrimitive.content }.toSet()
                        // Reported through the same event used when a non-participant joins a
                        // breakout room.
                        callback(MeetingEvent.OnAdminUsersJoinedBreakoutRoom(hostIds))
                    }
                }

                // In this feature sessionProperties is an array. Each element is scanned for a
                // WHITE_BOARD entry whose value is itself a JSON string, which parseJsonObject
                // parses a second time. Elements without that key are skipped, and a
                // WHITE_BOARD_STARTED value with a payload rtcpUserId emits WhiteBoardStarted,
                // once per matching element.
                payload.arr("sessionProperties")?.let { data ->
                    for (i in data.indices) {
                        val wb = data[i].jsonObject
                            .str(key = "WHITE_BOARD") ?: continue
                        val wbObj = parseJsonObject(wb)
                        if (wbObj.str(key = "type") == "WHITE_BOARD_STARTED") {
                            wbObj.obj(key = "payload")
                                ?.str(key = "rtcpUserId")
                                ?.let { callback(MeetingEvent.WhiteBoardStarted(it)) }
                        }
                    }
                }
            }

            "SETTING" -> {
                // Only SETTING_CHANGE is acted on; other types and unknown setting names produce
                // no event.
                when (jsonObject.str("type")) {
                    "SETTING_CHANGE" -> {
                        val payload = jsonObject.obj("payload") ?: return
                        val settingName = payload.str("settingName") ?: return
                        // SHOW_QUESTIONS_TO_ALL sends its event without reading settingValue; the
                        // other four names need a settingValue key, and a present value that is
                        // not a JSON boolean throws.
                        when (settingName) {
                            "SHOW_ATTENDEES_FOR_WEBINAR_PARTICIPANT" ->
                                payload.boolIfPresent("settingValue")?.let {
                                    callback(MeetingEvent.ShowAttendeesList(it))
                                }
                            "DISABLE_Q_A" ->
                                payload.boolIfPresent("settingValue")?.let {
                                    callback(MeetingEvent.OnChangeQASetting(it))
                                }
                            "SHOW_QUESTIONS_TO_ALL" ->
                                callback(MeetingEvent.ShowQuestionsToAll)
                            "WEBINAR_EMOJI" ->
                                payload.boolIfPresent("settingValue")?.let {
                                    callback(MeetingEvent.EnableWebinarEmojiReaction(it))
                                }
                            "ANONYMOUS_QA" ->
                                payload.boolIfPresent("settingValue")?.let {
                                    callback(MeetingEvent.AnonymousQuestionEnabled(it))
                                }
                        }
                    }
                }
            }

            "RAISE_HAND" -> {
                jsonObject.obj("payload")
                    ?.str("raise_hand_id")
                    ?.let { callback(MeetingEvent.OnRaiseHandReceived(it)) }
            }

            "LOWER_HAND" -> {
                jsonObject.obj("payload")
                    ?.str("lower_hand_id")
                    ?.let { callback(MeetingEvent.OnLowerHandReceived(it)) }
            }

            "LOWER_HAND_ALL" -> {
                // Carries no payload; one event covers every raised hand.
                callback(MeetingEvent.OnLowerHandAllReceived)
            }

            "POLL" -> {
                when (jsonObject.str("type")) {
                    "POLL_LAUNCH" -> {
                        // One PollStarted per poll that has a pollId, each carrying the full raw
                        // message text alongside its id.
                        jsonObject.obj("payload")
                            ?.arr("polls")
                            ?.forEach { pollEl ->
                                pollEl.jsonObject.str("pollId")?.let {
                                    callback(MeetingEvent.PollStarted(it, "POLL_START", responseStr))
                                }
                            }
                    }
                    "POLL_REFRESH" -> callback(MeetingEvent.PollAdded)
                    "POLL_RESULT_PUBLISH" -> {
                        // Publishing reports every listed poll with the flag true; hiding, below,
                        // reads a single id from payload.id and reports it with false.
                        jsonObject.obj("payload")
                            ?.arr("polls")
                            ?.forEach { pollEl ->
                                pollEl.jsonObject.str("pollId")?.let { id ->
                                    callback(MeetingEvent.PollResultUpdate(id, true, responseStr))
                                }
                            }
                    }
                    "POLL_RESULT_HIDE" -> {
                        jsonObject.obj("payload")
                            ?.str("id")
                            ?.let { callback(MeetingEvent.PollResultUpdate(it, false, responseStr)) }
                    }
                }
            }

            "QA" -> {
                // A missing type or an unknown QA type ends here without an event or a log.
                val type = jsonObject.str("type") ?: return
                when (type) {
                    "QUESTION_RAISED_ATTENDEE", "QUESTION_RAISED" -> {
                        val payload = jsonObject.obj("payload") ?: return
                        val questionId = payload.str("questionId") ?: return
                        callback(MeetingEvent.OnWMSQuestionReceived(questionId, payload))
                    }
                    "QUESTION_BROADCAST_MESSAGE" -> {
                        val payload = jsonObject.obj("payload") ?: return
                        // For a broadcast, the raisedById value is passed where the other types
                        // pass questionId, and the extra true argument sets this case apart from
                        // the raised-question types.
                        val questionId = payload.str("raisedById") ?: return
                        callback(MeetingEvent.OnWMSQuestionReceived(questionId, payload, true))
                    }
                    "QUESTION_ANSWERED_MODERATOR", "QUESTION_ANSWERED_ATTENDEE" -> {
                        val payload = jsonObject.obj("payload") ?: return
                        val questionId = payload.str("questionId") ?: return
                        callback(MeetingEvent.OnWMSAnswerReceived(questionId, payload))
                    }
                    else -> return
                }
            }

            "HANDOUT" -> {
                when (jsonObject.str("type")) {
                    "HANDOUT_ADDED" -> {
                        val handouts = jsonObject.obj("payload")?.arr("handouts") ?: return
                        val items = ArrayList<HandoutItem>()
                        // Entries missing handoutId or displayName are skipped, and the others
                        // keep their order. A handoutType of 2 forces LINK whatever the
                        // materialType; otherwise materialType is upper-cased and handed to
                        // ContentType.parse, as an empty string when absent. Example:
                        // {"handoutType":2,"materialType":"pdf"} gives LINK, while
                        // {"handoutType":1,"materialType":"pdf"} parses "PDF".
                        for (el in handouts) {
                            val obj = el.jsonObject
                            val id = obj.str("handoutId") ?: continue
                            val name = obj.str("displayName") ?: continue
                            val mapping = obj.str("materialType") ?: ""
                            // A missing or non-integer handoutType counts as 0, so the material
                            // type decides.
                            val fileType = obj.intOrNull("handoutType") ?: 0
                            items.add(
                                HandoutItem(
                                    handoutId = id,
                                    fileSize = obj.optStr("fileSize"),
                                    handoutType = if (fileType == 2)
                                        ContentType.LINK
                                    else
                                        ContentType.parse(mapping.uppercase()),
                                    displayName = name,
                                    accessType = obj.str("accessType") ?: "",
                                    zfsMappingId = obj.str("zfsMappingId") ?: "",
                                    fileExtn = obj.optStr("fileExtn"),
                                    isShared = obj.boolOrNull("isShared") ?: false,
                                    thumbnailUrl = obj.optStr("thumbnailUrl"),
                                    url = obj.optStr("url")
                                )
                            )
                        }
                        // If every entry was skipped, no event is sent.
                        if (items.isNotEmpty()) {
                            callback(MeetingEvent.HandoutItemsAdded(items))
                        }
                    }
                    "HANDOUT_UPDATED" -> {
                        // The update needs both handoutId and displayName; the optional fields use
                        // optStr, so an explicit JSON null stays null instead of becoming text.
                        val handout = jsonObject.obj("payload")?.obj("handout") ?: return
                        val id = handout.str("handoutId") ?: return
                        val title = handout.str("displayName") ?: return
                        callback(
                            MeetingEvent.HandoutItemUpdated(
                                handoutId = id,
                                displayName = title,
                                fileExtn = handout.optStr("fileExtn"),
                                fileSize = handout.optStr("fileSize"),
                                thumbnailUrl = handout.optStr("thumbnailUrl")
                            )
                        )
                    }
                    "HANDOUT_DELETED" -> {
                        val payload = jsonObject.obj("payload") ?: return
                        // handoutIdsOf drops empty-string ids, and an absent or fully empty list
                        // sends nothing; the shared and revoked branches below follow the same
                        // rule.
                        val ids = handoutIdsOf(payload)
                        if (ids.isNotEmpty()) callback(MeetingEvent.HandoutItemsRemoved(ids))
                    }
                    "HANDOUT_SHARED" -> {
                        val payload = jsonObject.obj("payload") ?: return
                        val ids = handoutIdsOf(payload)
                        if (ids.isNotEmpty()) {
                            // A missing downloadServer or udsServiceKey is passed as an empty
                            // string and does not suppress the event.
                            callback(
                                MeetingEvent.HandoutItemsShared(
                                    handoutIds = ids,
                                    downloadServer = payload.str("downloadServer") ?: "",
                                    udsServiceKey = payload.str("udsServiceKey") ?: ""
                                )
                            )
                        }
                    }
                    "HANDOUT_REVOKED" -> {
                        val payload = jsonObject.obj("payload") ?: return
                        val ids = handoutIdsOf(payload)
                        if (ids.isNotEmpty()) callback(MeetingEvent.HandoutItemsRevoked(ids))
                    }
                }
            }

            "WHITE_BOARD" -> {
                val type = jsonObject.str("type")
                // Other white-board types are ignored, and STOPPED needs no payload.
                when {
                    type == "WHITE_BOARD_STARTED" -> {
                        jsonObject.obj("payload")
                            ?.str("rtcpUserId")
                            ?.let { callback(MeetingEvent.WhiteBoardStarted(it)) }
                    }
                    type == "WHITE_BOARD_STOPPED" -> {
                        callback(MeetingEvent.WhiteBoardStopped)
                    }
                }
            }

            "HLS_TO_ZVP" -> {
                // Inside the argument list, each "?: return" leaves parseMessage with no event
                // when rtcpuserid, confKey or clientotp is missing. The boolean flags default to
                // false when absent, and oldViewerId defaults to an empty string.
                val payload = jsonObject.obj("payload") ?: return
                callback(
                    MeetingEvent.HlsToZvp(
                        payload.str("rtcpuserid") ?: return,
                        payload.str("confKey") ?: return,
                        payload.str("clientotp") ?: return,
                        payload.bool("isOrgVideo"),
                        payload.bool("isDisableQA"),
                        payload.bool("show_attendees"),
                        payload.str("oldViewerId") ?: "",
                        payload.bool("zvp")
                    )
                )
            }

            "ZVP_TO_HLS" -> {
                // All five string fields are required here and are checked left to right; the
                // first missing one ends the branch with no event.
                val payload = jsonObject.obj("payload") ?: return
                callback(
                    MeetingEvent.ZvpToHls(
                        payload.str("oldRtcpUserId") ?: return,
                        payload.str("viewerId") ?: return,
                        payload.str("wssurl") ?: return,
                        payload.str("lstoken") ?: return,
                        payload.str("confKey") ?: return,
                        payload.bool("isOrgVideo"),
                        payload.bool("isDisableQA"),
                        payload.bool("show_attendees")
                    )
                )
            }

            "SESSION_DETAIL" -> {
                // Only the SESSION_TITLE type is handled for this feature.
                if (jsonObject.str("type") == "SESSION_TITLE") {
                    jsonObject.obj("payload")
                        ?.str("sessionTitle")
                        ?.let { callback(MeetingEvent.SessionTitleUpdated(it)) }
                }
            }

            "BOR" -> {
                val type = jsonObject.str("type")
                // Read as text and then converted, so both 250 and "250" give a Long; a
                // non-numeric value becomes null.
                val triggeredTime = jsonObject.str("triggeredTime")?.toLongOrNull()

                // Breakout-room state events older than the last handled one are dropped
                if (type != null && type in borActions && triggeredTime != null) {
                    parseMutex.withLock {
                        // withLock is inline, so this return leaves parseMessage itself, and the
                        // lock is still released on the way out.
                        if (triggeredTime <= lastTriggeredTime) return
                        lastTriggeredTime = triggeredTime
                    }
                }

                // Called after the lock is released, so callbacks never run while parseMutex is
                // held.
                handleBorMessage(type, jsonObject, triggeredTime, callback)
            }

            else -> {
                // Unknown features are only logged; nothing is delivered.
                SdkLogger.log("WMS_MESSAGE", "UnHandled WMS feature is $feature")
            }
        }
    }

    /**
     * Builds breakout events from a message that has already passed the ordering check;
     * triggeredTime is forwarded to the switch events and falls back to 0 when the message had
     * none.
     */
    private suspend fun handleBorMessage(
        type: String?,
        jsonObject: JsonObject,
        triggeredTime: Long?,
        callback: (MeetingEvent) -> Unit
    ) {
        if (type == null) return

        when (type) {
            "SYNC_BOR" -> {
                // SYNC_BOR produces an event only when rtcpData is present, and isBoRoomStarted
                // defaults to false when missing.
                val payload = jsonObject.obj("payload") ?: return
                val rtcpData = payload.obj("rtcpData")
                val isEnabled = payload.bool("isBoRoomStarted")

                rtcpData?.let {
                    callback(
                        MeetingEvent.CheckAndSwitchBreakOutRoom(
                            rtcpDataOf(it, isEnabled),
                            triggeredTime ?: 0L
                        )
                    )
                }
            }

            "CREATE_BOR", "STATE_BOR" -> {
                val payload = jsonObject.obj("payload") ?: return
                val rtcpData = payload.obj("rtcpData")
                val isEnabled = payload.bool("isBoRoomStarted")

                // With room data, a switch event is sent. Without it, a true started flag alone
                // yields BreakOutRoomStarted, and when neither is present nothing is sent.
                if (rtcpData != null) {
                    callback(
                        MeetingEvent.SwitchBreakOutRoom(
                            rtcpDataOf(rtcpData, isEnabled),
                            triggeredTime ?: 0L
                        )
                    )
                } else if (isEnabled) {
                    callback(MeetingEvent.BreakOutRoomStarted)
                }
            }

            "ADD_TO_BOR", "CLOSE_BOR" -> {
                val payload = jsonObject.obj("payload") ?: return
                // The action type sets isRoomEnabled in the built RtcpData: true for ADD_TO_BOR,
                // false for CLOSE_BOR. Without rtcpData only CLOSE_BOR emits an event,
                // BreakOutRoomClosed; ADD_TO_BOR without data sends nothing.
                val isAddToBor = type == "ADD_TO_BOR"
                val rtcpData = payload.obj("rtcpData")

                when {
                    rtcpData != null ->
                        callback(
                            MeetingEvent.SwitchBreakOutRoom(
                                rtcpDataOf(rtcpData, isAddToBor),
                                triggeredTime ?: 0L
                            )
                        )
                    !isAddToBor ->
                        callback(MeetingEvent.BreakOutRoomClosed)
                }
            }

            "LEAVE_SUCCESS_BOR" ->
                jsonObject.obj("payload")
                    ?.obj("borUserState")
                    ?.str("rtcpUserId")
                    ?.let {
                        // Reports the leaving user whatever their role, unlike the join case
                        // below.
                        callback(MeetingEvent.OnAdminUsersLeftBreakoutRoom(setOf(it)))
                    }
            "JOIN_SUCCESS_BOR" -> {
                val borUserState = jsonObject.obj("payload")?.obj("borUserState")
                borUserState?.let { userState ->
                    val rtcpUserId = userState.str("rtcpUserId")
                    val role = userState.str("role")
                    // String?.equals treats null as unequal, so a missing role counts as
                    // non-participant. For example, role "Participant" is filtered out, while role
                    // "host" or no role at all emits the joined event.
                    val isParticipant = role.equals("participant", ignoreCase = true)
                    if (rtcpUserId != null && !isParticipant) {
                        callback(MeetingEvent.OnAdminUsersJoinedBreakoutRoom(setOf(rtcpUserId)))
                    }
                }
            }

            "BOR_JOIN_REQUEST_SUCCESS" -> {
                val userObj = jsonObject.obj("payload")?.obj("userObj")
                userObj?.let {
                    val rtcpUserId = it.str("rtcpUserId")
                    val name = it.str("name")
                    // Both the id and the display name are required to add an entry to the knock
                    // list.
                    if (rtcpUserId != null && name != null) {
                        callback(MeetingEvent.AddUserToBoRoomKnockList(rtcpUserId, name))
                    }
                }
            }

            "BOR_JOIN_ACCEPT_SUCCESS", "BOR_JOIN_REJECT_SUCCESS" -> {
                // An empty userRtcpUserIds array still sends the event, with an empty set.
                val data = jsonObject.obj("payload")?.arr("userRtcpUserIds") ?: return
                val ids = data.map { it.jsonPrimitive.content }.toSet()
                callback(MeetingEvent.RemoveUsersFromBoRoomKnockList(ids))
            }
        }
    }

    /**
     * Throws on invalid JSON or a non-object root; used both for whole messages and for the nested
     * WHITE_BOARD string.
     */
    fun parseJsonObject(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    /**
     * An explicit JSON null is itself a primitive whose content is "null", so this returns that
     * text rather than null; a nested object or array makes jsonPrimitive throw.
     */
    private fun JsonObject.str(key: String): String? =
        get(key)?.jsonPrimitive?.content

    // Like str, but an explicit JSON null counts as absent
    private fun JsonObject.optStr(key: String): String? =
        get(key)?.takeIf { it !is JsonNull }?.jsonPrimitive?.content

    /**
     * Returns null only for a missing key; a present value that is not an object throws.
     */
    private fun JsonObject.obj(key: String): JsonObject? =
        get(key)?.jsonObject

    private fun JsonObject.arr(key: String): JsonArray? =
        get(key)?.jsonArray

    /**
     * A missing key gives false; a present value must parse as a boolean, or this throws.
     */
    private fun JsonObject.bool(key: String): Boolean =
        get(key)?.jsonPrimitive?.boolean ?: false

    // Null only when the key is missing; a present non-boolean value throws
    private fun JsonObject.boolIfPresent(key: String): Boolean? =
        get(key)?.jsonPrimitive?.boolean

    /**
     * Lenient form: missing keys, nulls and non-boolean values all give null.
     */
    private fun JsonObject.boolOrNull(key: String): Boolean? =
        get(key)?.jsonPrimitive?.booleanOrNull

    /**
     * Returns null for a missing key or a value that is not an integer, such as 2.5 or "two".
     */
    private fun JsonObject.intOrNull(key: String): Int? =
        get(key)?.jsonPrimitive?.intOrNull

    /**
     * Every missing field becomes an empty string, and the JSON keys differ from the property
     * names for boRoomName and zvpConfKey. isRoomEnabled comes from the caller, not from rtcpData.
     */
    private fun rtcpDataOf(rtcpData: JsonObject, isBoRoomStarted: Boolean) = RtcpData(
        boRoomNo = rtcpData.str("boRoomNo").orEmpty(),
        boRName = rtcpData.str("boRoomName").orEmpty(),
        confKey = rtcpData.str("zvpConfKey").orEmpty(),
        clientOtp = rtcpData.str("clientOtp").orEmpty(),
        rtcpUserId = rtcpData.str("rtcpUserId").orEmpty(),
        hostRtcpUserId = rtcpData.str("hostRtcpUserId").orEmpty(),
        isRoomEnabled = isBoRoomStarted,
        name = rtcpData.str("name").orEmpty(),
        role = rtcpData.str("role").orEmpty()
    )

    /**
     * Elements are read as primitives and empty strings are dropped; a missing handoutIds key
     * gives an empty list.
     */
    private fun handoutIdsOf(payload: JsonObject): List<String> =
        payload.arr("handoutIds")
            ?.mapNotNull { el -> el.jsonPrimitive.content.takeIf { it.isNotEmpty() } }
            ?: emptyList()

    /**
     * Throws if a participant_state entry is not an object.
     */
    private fun toParticipantObject(it: JsonElement): JsonObject = it.jsonObject
    /**
     * Compared as text, so numeric 1 and string "1" both match, while 0, "true" or an absent key
     * do not.
     */
    private fun isHandRaised(it: JsonObject): Boolean = it.str("raise_hand") == "1"
    /**
     * Reads the id through str, so a numeric zvpUserId becomes its decimal text.
     */
    private fun getZvpUserId(it: JsonObject): String = it.str("zvpUserId").toString()

    /**
     * Same logic as the participant helpers above, used by the webinar live-state branch.
     */
    private fun toAttendeeObject(it: JsonElement): JsonObject = it.jsonObject
    private fun isAttendeeHandRaised(it: JsonObject): Boolean = it.str("raise_hand") == "1"
    private fun getAttendeeZvpUserId(it: JsonObject): String = it.str("zvpUserId").toString()
}
