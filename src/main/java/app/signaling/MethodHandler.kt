/*
 * Turns incoming signaling messages that have already been classified by method into typed
 * callbacks on a SignalingResponseHandler. onMethod picks a parser for each method. Each parser
 * either reads fields by hand through the kotlinx JSON accessors or decodes the message into a
 * model with the shared json instance, then calls one or more handler methods directly. The class
 * keeps no state besides the handler, so each message is handled on its own, with no memory of
 * earlier ones. Error handling differs: onZconLogout and onZconLiveEmoji catch exceptions, but the
 * other parsers let a missing required field (through !!) or a wrong JSON shape throw out of
 * onMethod.
 */
package app.signaling

import app.session.callback.SignalingResponseHandler
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.session.model.KnockingParticipant
import app.session.model.McProperty
import app.session.model.PresenterStatus
import app.session.model.ScreenShareRequest
import app.session.model.SessionEvent
import app.session.model.SessionExpireShortly
import app.session.model.SessionExpiryHandling
import app.session.model.SignalingConstants
import app.session.model.ZconAttendeeState
import app.session.model.ZconAttendeeStateParams
import app.session.model.ZconForwardMethod
import app.session.model.ZconLiveEmoji
import app.session.model.ZconLogout
import app.session.model.LogoutParams
import meeting.util2.Logger2
import app.json.json

/**
 * Wraps only the handler it is given; every callback runs inside the onMethod call that triggered
 * it.
 */
class MethodHandler(val signalingResponseHandler: SignalingResponseHandler) {

    /**
     * Methods without a branch fall to the else branch and are dropped without any callback.
     */
    fun onMethod(method: SignalingConstants.Method, msg: JsonObject) {
        when (method) {
            SignalingConstants.Method.ATTENDEE_STATE -> onAttendeeState(msg)
            SignalingConstants.Method.VERTO_ANSWER ->
                signalingResponseHandler.onVertoAnswer(msg)

            // clientId is required: if it is absent, !! throws a NullPointerException, and if it
            // is an object or array, jsonPrimitive throws.
            SignalingConstants.Method.ZCON_FLOORHOLDER ->
                signalingResponseHandler.onFloorHolderChanged(msg["clientId"]!!.jsonPrimitive.content)

            SignalingConstants.Method.AUDIO_RANK -> onAudioRank(msg)
            SignalingConstants.Method.ZCON_LOGOUT -> onZconLogout(msg)
            SignalingConstants.Method.MC_PROPERTY -> onMcProperty(msg)
            SignalingConstants.Method.ZCON_LIVE_EMOJI -> onZconLiveEmoji(msg)
            SignalingConstants.Method.ZCON_KNOCK -> onZconKnock(msg)
            SignalingConstants.Method.MC_ACTION -> onMcAction(msg)
            // The whole message is decoded as ZconForwardMethod; a decoding failure is not caught
            // here.
            SignalingConstants.Method.ZCON_FORWARD ->
                signalingResponseHandler.onZconForward(
                    json.decodeFromJsonElement(
                        ZconForwardMethod.serializer(),
                        msg
                    )
                )

            SignalingConstants.Method.KNOCK_RESULT -> onKnockResult(msg)
            SignalingConstants.Method.V_SDP_UPDATE -> onSdpUpdate(msg)
            SignalingConstants.Method.ZCON_VIDEO_LAYOUT -> onVideoLayout(msg)
            SignalingConstants.Method.RECORD -> onRecord(msg)
            // Meeting and webinar panel messages share one parser, so both protocols must use the
            // same type and message layout.
            SignalingConstants.Method.MEETING_PANEL_PROTOCOL,
            SignalingConstants.Method.WEBINAR_PANEL_PROTOCOL ->
                onPanelProtocol(
                    msg
                )

            SignalingConstants.Method.SESSION_EXPIRY -> onSessionExpiry(msg)
            // A missing params object ends handling quietly. Any state other than "connected",
            // including a missing one, is reported as false, and nothing is reported without a
            // "from" id.
            SignalingConstants.Method.ZCON_VIDEO_STATE -> {
                val params = msg["params"]?.jsonObject ?: return
                val connected = params["state"]?.jsonPrimitive?.content == "connected"
                params["from"]?.jsonPrimitive?.content?.let {
                    signalingResponseHandler.onVideoStateChanged(
                        it,
                        connected
                    )
                }
            }

            SignalingConstants.Method.SCREENSHARE_PERMISSION_METHOD -> onScreenSharePermission(msg)
            SignalingConstants.Method.ZCON_TRANSCRIPT -> signalingResponseHandler.onTranscript(msg)
            SignalingConstants.Method.BOR -> onBor(msg)
            else -> {}
        }
    }

    /**
     * Branches are tried in order and the first match wins; type and message combinations that
     * match none are ignored. Any decoding or handler exception is caught and printed, so a
     * malformed logout message is dropped.
     */
    private fun onZconLogout(msg: JsonObject) {
        try {
            val logout = json.decodeFromJsonElement(ZconLogout.serializer(), msg)
            val params = logout.params
            when {
                params.type == "INITIATE" -> {
                    // Only this exact message text selects the 10-minute status; an INITIATE with
                    // any other message, or with none, is reported as closed by the presenter.
                    if (params.message == "PRESENTER NOT AVAILABLE FOR 10 min") {
                        signalingResponseHandler.onPresenterStatusChanged(PresenterStatus.PresenterNotAvailableFor10Min)
                    } else {
                        signalingResponseHandler.onPresenterStatusChanged(PresenterStatus.ClosedByPresenter)
                    }
                }

                // A CLOSED type with any message other than "KICKED OUT" matches no branch and
                // produces no callback.
                params.type == "CLOSED" && params.message == "KICKED OUT" -> {
                    signalingResponseHandler.onPresenterStatusChanged(PresenterStatus.KickedOut)
                }

                params.type == "INFO" -> handleInfo(params)
                // ENDED is reported only for this exact message; other ENDED messages are ignored.
                params.type == "ENDED" && params.message == "CONFERENCE TIMEDOUT" -> {
                    signalingResponseHandler.onPresenterStatusChanged(PresenterStatus.SessionExpired)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the two exact INFO messages below produce a callback. The not-available status passes
     * timeout and auto_timeout on unchanged from the decoded params.
     */
    private fun handleInfo(params: LogoutParams) {
        when (params.message) {
            "PRESENTER NOT AVAILABLE" -> {
                signalingResponseHandler.onPresenterStatusChanged(
                    PresenterStatus.PresenterNotAvailable(
                        params.timeout,
                        params.auto_timeout,
                    )
                )
            }

            "PRESENTER AVAILABLE" -> {
                signalingResponseHandler.onPresenterStatusChanged(PresenterStatus.PresenterAvailable)
            }
        }
    }

    /**
     * result is required. The handler is called even when status is false or missing, and then it
     * gets an empty list. When status is true, knockId must be an array of primitives, or the
     * parse throws.
     */
    private fun onKnockResult(msg: JsonObject) {
        val knockIDList = mutableListOf<String>()
        val params = msg["result"]!!.jsonObject
        // The boolean accessor throws when status holds text other than true or false, so a value
        // such as "yes" aborts the whole call.
        if (params["status"]?.jsonPrimitive?.boolean == true) {
            params["knockId"]!!.jsonArray.forEach { item ->
                knockIDList.add(item.jsonPrimitive.content)
            }
        }
        signalingResponseHandler.onKnockResult(
            knockIDList
        )
    }

    /**
     * action may be null, and String?.equals with ignoreCase then returns false, so a message
     * without an action can only reach the boRoomList branch. The branches are checked in order:
     * AddUserToBOR, then Create or delete, then the presence of boRoomList.
     */
    private fun onBor(msg: JsonObject) {
        val params = msg["params"]?.jsonObject
        val action = params?.get("Action")?.jsonPrimitive?.content

        when {
            action.equals("AddUserToBOR", true) -> {
                // When boRoomParticipants is present it takes precedence: an empty array leads to
                // no callback at all, and the boRoomNo path is not tried.
                if (params != null && params.containsKey("boRoomParticipants")) {
                    val roomParticipants = params["boRoomParticipants"]?.jsonArray
                    if (roomParticipants != null && roomParticipants.isNotEmpty()) {
                        signalingResponseHandler.onBreakoutParticipantsAdded(roomParticipants)
                    }
                } else {
                    if (params != null && params.containsKey("boRoomNo")) {
                        val boRoomNo = params["boRoomNo"]?.jsonPrimitive?.content
                        // boRName is preferred when the key exists; otherwise boRoomName is used,
                        // and the name may end up null.
                        val boRName =
                            if (params.containsKey("boRName")) {
                                params["boRName"]?.jsonPrimitive?.content
                            } else {
                                params["boRoomName"]?.jsonPrimitive?.content
                            }

                        // A missing or empty room number means no move is reported, even if a name
                        // was given.
                        if (!boRoomNo.isNullOrEmpty()) {
                            signalingResponseHandler.onMovedToBreakoutRoom(boRoomNo, boRName)
                        }
                    }
                }
            }

            action.equals("Create", true) || action.equals("delete", true) -> {
                // isStarted uses the same case-insensitive match as the branch, so an action of
                // "create" counts as started and also builds the room map below.
                val isStarted = action.equals("Create", true)
                // The started or stopped state is reported before any room map, so the handler
                // sees "delete" as false and gets no map for it.
                signalingResponseHandler.onBreakoutRoomsStateChanged(isStarted)

                if (action.equals("Create", true)) {
                    params?.get("boRoomParticipants")?.jsonArray
                        ?.let { roomList ->
                            signalingResponseHandler.onBreakoutRoomsUpdated(buildRoomMap(roomList))
                        }
                }
            }

            // This branch is reached only when the action matched neither earlier branch, for
            // example an action of "Update", or no action at all, together with a boRoomList.
            params?.containsKey("boRoomList") == true -> {
                params?.get("boRoomList")?.jsonArray
                    ?.let { roomList ->
                        signalingResponseHandler.onBreakoutRoomsUpdated(buildRoomMap(roomList))
                    }
            }
        }
    }

    // Maps each breakout room number to its name
    private fun buildRoomMap(roomList: JsonArray): Map<String, String?> {
        // A linked map keeps the rooms in array order. A repeated room number overwrites the
        // earlier name but keeps its first position:
        // [{boRoomNo:"1",boRName:"A"},{boRoomNo:"1",boRoomName:"B"}] gives {"1":"B"}. Elements
        // that are not objects make jsonObject throw.
        val roomMap = linkedMapOf<String, String?>()
        roomList.forEach {
            val roomNo = it.jsonObject["boRoomNo"]?.jsonPrimitive?.content
            val roomName = it.jsonObject["boRName"]?.jsonPrimitive?.content
                ?: it.jsonObject["boRoomName"]?.jsonPrimitive?.content
            // Entries whose room number is missing or empty are left out of the map.
            if (!roomNo.isNullOrEmpty()) {
                roomMap[roomNo] = roomName
            }
        }
        return roomMap
    }

    /**
     * The action is looked up in a fixed order: the top-level action, then result.action, then
     * params.action, and otherwise the empty string. A result that is present but not an object
     * throws.
     */
    private fun onMcAction(msg: JsonObject) {
        val params = msg["params"]?.jsonObject
        val action = when {
            msg.containsKey("action") -> msg["action"]?.jsonPrimitive?.content
            msg.containsKey("result") -> msg["result"]?.jsonObject?.get("action")?.jsonPrimitive?.content
            params?.containsKey("action") == true -> params?.get("action")?.jsonPrimitive?.content
            else -> ""
        }

        // The target client id comes from params.to, and it is null when params or that field is
        // missing.
        val from = if (params != null) params["to"]?.jsonPrimitive?.content else null
        val actionByClientId = params?.get("action")?.jsonPrimitive?.content

        // A params.action of LOWER_HAND is checked first and returns early, even if a top-level
        // action says something else. The lowered hand is reported for the "to" client, which may
        // be null.
        if (actionByClientId == "LOWER_HAND") {
            signalingResponseHandler.onMediaStateChanged(
                SignalingConstants.MediaSource2.HAND_RISE,
                from,
                false
            )
            return
        }

        // Only the listed actions produce callbacks; any other action, including the empty string,
        // is ignored.
        when (action) {
            "UNLOCK" -> signalingResponseHandler.onMeetingLockChanged(SignalingConstants.LockAction.UNLOCK)
            "LOCK" -> signalingResponseHandler.onMeetingLockChanged(SignalingConstants.LockAction.LOCK)
            "SS_TERMINATE" -> signalingResponseHandler.onMediaStateChanged(SignalingConstants.MediaSource2.SCREEN_SHARE, from, false)
            "A_MUTE" -> signalingResponseHandler.onMediaStateChanged(SignalingConstants.MediaSource2.AUDIO, from, false)
            "V_MUTE" -> signalingResponseHandler.onMediaStateChanged(SignalingConstants.MediaSource2.VIDEO, from, false)
            "A_UNMUTE" -> signalingResponseHandler.onMediaStateChanged(SignalingConstants.MediaSource2.AUDIO, from, true)
            "V_UNMUTE" -> signalingResponseHandler.onMediaStateChanged(SignalingConstants.MediaSource2.VIDEO, from, true)
            "LOWER_HAND" -> {
                // The LOWER_HAND case is reached only when the action came from the top level or
                // from result. Without a target id, the literal text "LOWER_HAND" is passed in
                // place of a client id.
                if (!from.isNullOrEmpty()) {
                    signalingResponseHandler.onMediaStateChanged(SignalingConstants.MediaSource2.HAND_RISE, from, false)
                } else {
                    signalingResponseHandler.onMediaStateChanged(
                        SignalingConstants.MediaSource2.HAND_RISE,
                        "LOWER_HAND",
                        false
                    )
                }
            }
        }
    }

    /**
     * The whole message is decoded as McProperty without a catch, so a failure propagates. Video
     * features, when present, are reported before any property.
     */
    private fun onMcProperty(msg: JsonObject) {
        val mcProperty = json.decodeFromJsonElement(McProperty.serializer(), msg)
        val params = mcProperty.params
        params.features?.video?.let { video ->
            signalingResponseHandler.onVideoFeatureUpdated(video)
        }
        val property = params.property

        // Only ENABLE or DISABLE triggers the unmute callback; a missing key, an empty value or
        // any other text leaves the permission unreported.
        val audioProperty = property?.get("ATTENDEE_CAN_A_UNMUTE")?.jsonPrimitive?.content

        when (audioProperty) {
            "" -> {
            }

            "ENABLE" -> {
                signalingResponseHandler.onAttendeeUnmuteAllowed(
                    true
                )
            }

            "DISABLE" -> {
                signalingResponseHandler.onAttendeeUnmuteAllowed(
                    false
                )
            }
        }

        // Any value other than ENABLE counts as disallowed. TERMINATE defaults to false when
        // absent, but text that is not a boolean makes the accessor throw.
        if (property != null && property.containsKey("ATTENDEE_CAN_SS")) {
            val canSS = property["ATTENDEE_CAN_SS"]?.jsonPrimitive?.content
            if (canSS != null) {
                signalingResponseHandler.onAttendeeScreenShareAllowed(
                    canSS == "ENABLE",
                    property["TERMINATE"]?.jsonPrimitive?.boolean == true
                )
            }
        }
    }

    /**
     * The parser switches on type, and unknown or missing types are ignored. Several types carry
     * their payload as a JSON string that has to be parsed a second time.
     */
    private fun onPanelProtocol(msg: JsonObject) {
        when (msg["type"]?.jsonPrimitive?.content) {
            "POLL_START" -> {
                // POLL_START carries its message as JSON text, which is parsed again into an
                // object. Invalid JSON, or text that is not an object, throws, and the poll id is
                // needed for the callback.
                val objectValue =
                    msg["message"]?.jsonPrimitive?.content?.let { json.parseToJsonElement(it).jsonObject }
                objectValue?.let {
                    objectValue["id"]?.let {
                        objectValue["id"]!!.jsonPrimitive.content.let { pollId ->
                            signalingResponseHandler.onPollStarted(pollId)
                        }
                    }
                }
            }

            "ANON_QA" -> msg["message"]?.jsonPrimitive?.int?.let {
                // The message must be numeric, or the int accessor throws. A value of 1 enables
                // anonymous questions, and any other integer, such as 0 or 2, disables them.
                signalingResponseHandler.onAnonymousQaChanged(
                    it == 1
                )
            }

            "ANS" -> msg["message"]?.jsonObject?.let {
                // Here message must be an object, not text. The answer is taken from a nested
                // "answer" object when present, otherwise from the message itself. questionId is
                // needed, and the handler receives the whole answer object along with it.
                val answerObject =
                    if (it.containsKey("answer")) it["answer"]?.jsonObject else msg["message"]!!.jsonObject
                answerObject?.let { data ->
                    data["questionId"]?.let {
                        data["questionId"]!!.jsonPrimitive.content.let { qid ->
                            signalingResponseHandler.onAnswerReceived(
                                qid,
                                data
                            )
                        }
                    }
                }
            }

            "QES" -> msg["message"]?.jsonObject?.let { signalingResponseHandler.onQuestionReceived(it) }
            "POLL_REFRESH" -> {
                // Only the exact text "poll created" triggers a callback; other refresh messages
                // are ignored.
                val message = msg["message"]?.jsonPrimitive?.content
                if (message == "poll created") {
                    signalingResponseHandler.onPollCreated()
                }
            }

            "SHOW_QUESTIONS_TO_ALL" -> signalingResponseHandler.onShowQuestionsToAll()
            "WBNR_CHAT" -> msg["from"]?.jsonPrimitive?.content?.let { from ->
                msg["message"]?.jsonPrimitive?.content?.let { messageContent ->
                    signalingResponseHandler.onWebinarChatMessage(
                        messageContent,
                        from
                    )
                }
            }

            "POLL_RESULT_EVERYONE_SHOW" -> msg["message"]?.jsonPrimitive?.content?.let {
                // As with POLL_START, the message is JSON text that is parsed again; only its id
                // reaches the handler.
                json.parseToJsonElement(
                    it
                ).jsonObject["id"]?.jsonPrimitive?.content?.let { id ->
                    signalingResponseHandler.onPollResultShown(
                        id
                    )
                }
            }

            "POLL_RESULT_EVERYONE_HIDE" -> msg["message"]?.jsonPrimitive?.content?.let {
                // Mirrors the show case above: the message is parsed as JSON again and only its id
                // is forwarded.
                json.parseToJsonElement(
                    it
                ).jsonObject["id"]?.jsonPrimitive?.content?.let { pollId ->
                    signalingResponseHandler.onPollResultHidden(
                        pollId
                    )
                }
            }
        }
    }

    /**
     * Without params nothing happens. An action of exactly "2" is treated as a feature request,
     * and every other action, including a missing one, is read as a response code.
     */
    private fun onScreenSharePermission(msg: JsonObject) {
        val params = msg["params"]?.jsonObject ?: return

        val action = params["action"]?.jsonPrimitive?.content
        when (action) {
            "2" -> {
                handleFeatureRequest(msg)
            }
            else -> onRoomCode(msg)
        }
    }

    private fun handleFeatureRequest(msg: JsonObject) {
        // The top-level id becomes the request's msgId. It, and from, featureId and requesterName,
        // are all required: any missing field throws before the handler is called.
        val id = msg["id"]!!.jsonPrimitive.content
        val params = msg["params"]?.jsonObject ?: return
        val from = params["from"]!!.jsonPrimitive.content
        val featureId = params["featureId"]!!.jsonPrimitive.content
        val requesterName = params["requesterName"]!!.jsonPrimitive.content
        val screenShareRequest = ScreenShareRequest(
            msgId = id,
            featureId = featureId,
            clientId = from,
            requesterName = requesterName
        )

        signalingResponseHandler.onScreenShareRequest(screenShareRequest)
    }

    /**
     * The code is forwarded as text; if it is absent, nothing is reported.
     */
    private fun onRoomCode(msg: JsonObject) {
        val params = msg["params"]?.jsonObject
        params?.get("code")?.jsonPrimitive?.content?.let { signalingResponseHandler.onScreenShareResponseCode(it) }
    }


    /**
     * Both params and knock_list are required. Each entry's participant_info is a JSON string that
     * is parsed on its own, and parsing fails if that field is missing or not valid JSON. The
     * handler is always given the list, even an empty one.
     */
    private fun onZconKnock(msg: JsonObject) {
        val knocks = mutableListOf<KnockingParticipant>()
        val knockList = msg["params"]!!.jsonObject["knock_list"]!!.jsonArray

        knockList.forEach { knockParticipant ->
            val participantInfo =
                json.parseToJsonElement(knockParticipant.jsonObject["participant_info"]!!.jsonPrimitive.content).jsonObject
            // The name is null when uname is missing, but the entry is still kept.
            val name = participantInfo["uname"]?.jsonPrimitive?.content
            val knockId = knockParticipant.jsonObject["knockId"]?.jsonPrimitive?.content
            val type = knockParticipant.jsonObject["type"]?.jsonPrimitive?.content
            // Only REQUEST entries that have a knockId are kept; other types are skipped.
            if (type == "REQUEST" && knockId != null) {
                // joinedTime is the local time at which the message is handled, not a value from
                // the message. The clock is read once per entry.
                val joinedTime = Clock.System.now().toEpochMilliseconds()
                val knockingParticipant =
                    KnockingParticipant(name = name, knockId = knockId, joinedTime = joinedTime)
                knocks.add(knockingParticipant)
            }
        }

        signalingResponseHandler.onKnockRequests(knocks)
    }

    /**
     * Every exception inside is caught and logged, so one bad reaction value drops the whole
     * message instead of throwing out of onMethod.
     */
    private fun onZconLiveEmoji(msg: JsonObject) {
        try {
            // Get reactions - could be either object or JSON string
            val reactionsElement = msg["reactions"]
            val reactionsObject: JsonObject? = when {
                reactionsElement is JsonObject -> reactionsElement

                reactionsElement is JsonPrimitive && reactionsElement.isString -> {
                    // If it's a JSON string, parse it into JsonObject
                    json.parseToJsonElement(reactionsElement.content).jsonObject
                }

                else -> null
            }

            // A missing reactions field, or a number or array in its place, is logged and ignored
            // without a callback.
            if (reactionsObject == null) {
                Logger2.instance.logDebug("MethodHandler", "onZconLiveEmojiReceived: reactions field missing or invalid")
                return
            }

            // Counts are parsed from each value's text: {"a":"3","b":"x"} yields only a with count
            // 3, because b is dropped. A value that is an object makes jsonPrimitive throw, and
            // the catch below handles it.
            val reactions = reactionsObject.entries.mapNotNull { (key, value) ->
                val count = value.jsonPrimitive.content.toIntOrNull()
                if (count != null) {
                    ZconLiveEmoji(code = key, count = count)
                } else {
                    null
                }
            }

            signalingResponseHandler.onLiveEmojisReceived(reactions)

        } catch (e: Exception) {
            Logger2.instance.logDebug("MethodHandler", "Error while parsing ZconLiveEmoji message: ${e.message}")
        }
    }


    /**
     * Code 1107 is decoded as SessionExpireShortly. Every other code, including a missing one, is
     * decoded as SessionExpiryHandling. Decoding failures are not caught here.
     */
    private fun onSessionExpiry(msg: JsonObject) {
        val code = msg["code"]?.jsonPrimitive?.content

        if (code == "1107") {
            val sessionExpireShortly = json.decodeFromJsonElement(SessionExpireShortly.serializer(), msg)
            signalingResponseHandler.onSessionEvent(
                SessionEvent.SessionExpireShortly(
                    sessionExpireShortly.code,
                    sessionExpireShortly.expiry_time
                )
            )
        } else {
            val expiry = json.decodeFromJsonElement(SessionExpiryHandling.serializer(), msg)
            val params = expiry.params
            // Only a params status of exactly "success" reports an extension; a missing params
            // object or any other status is reported as SessionIdle.
            if (params != null && params.status == "success") {
                signalingResponseHandler.onSessionEvent(
                    SessionEvent.SessionExtendSuccess(
                        params.code,
                        params.extend_time
                    )
                )
            } else {
                signalingResponseHandler.onSessionEvent(SessionEvent.SessionIdle)
            }
        }

    }

    /**
     * The rank order from the array is kept, and each element's text is taken as is. A missing
     * rank_list leads to no callback, but a value that is not an array throws.
     */
    private fun onAudioRank(msg: JsonObject) {
        val rankList = msg["rank_list"]
        rankList?.jsonArray?.let { list ->
            signalingResponseHandler.onAudioRankChanged(
                list.map { it.jsonPrimitive.content }.toList()
            )
        }
    }

    /**
     * When src is "CLIENT", attendees is decoded as a single state and flagged true. Otherwise an
     * array of attendees decodes the whole params as a list, and an object decodes one state
     * flagged false. A primitive is ignored, and a missing attendees field throws.
     */
    private fun onAttendeeState(msg: JsonObject) {
        msg["params"]?.let { params ->
            params.jsonObject.let {
                if (params.jsonObject["src"]?.jsonPrimitive?.content == "CLIENT") {
                    signalingResponseHandler.onAttendeeStateReceived(
                        json.decodeFromJsonElement(
                            ZconAttendeeState.serializer(),
                            params.jsonObject["attendees"]!!
                        ), true
                    )
                } else if (params.jsonObject["src"]?.jsonPrimitive?.content != "CLIENT") {
                    if (params.jsonObject["attendees"]!! is JsonArray) {
                        signalingResponseHandler.onAttendeeListReceived(
                            json.decodeFromJsonElement(
                                ZconAttendeeStateParams.serializer(),
                                params.jsonObject
                            )
                        )
                    } else if (params.jsonObject["attendees"]!! is JsonObject) {
                        signalingResponseHandler.onAttendeeStateReceived(
                            json.decodeFromJsonElement(
                                ZconAttendeeState.serializer(),
                                params.jsonObject["attendees"]!!
                            ), false
                        )
                    }
                }
            }
        }
    }

    /**
     * When layout is absent, toString on the null value passes the text "null" to the handler.
     */
    private fun onVideoLayout(msg: JsonObject) {
        msg["params"]?.let { params ->
            signalingResponseHandler.onVideoLayoutChanged(
                params.jsonObject["layout"]?.jsonPrimitive?.content.toString()
            )
        }
    }

    /**
     * A reason equal to the recording key is reported as an error, and a missing code is passed to
     * fromCode as null. Any other reason requires an action that fromKey recognizes, or !! throws.
     */
    private fun onRecord(msg: JsonObject) {
        val reason = msg["reason"]?.jsonPrimitive?.content
        if (reason?.equals(SignalingConstants.Reason.RECORDING.key) == true) {
            signalingResponseHandler.onRecordingError(
                SignalingConstants.ErrorCode2.fromCode(
                    msg["code"]?.jsonPrimitive?.content
                )
            )
        } else {
            val message = SignalingConstants.RecordingState.fromKey(msg["action"]!!.jsonPrimitive.content)!!
            signalingResponseHandler.onRecordingStateChanged(
                message,
                msg["from"]?.jsonPrimitive?.content
            )
        }
    }

    /**
     * The optional arrays are read first. Elements must be primitives, or mapping them later
     * throws. The count field must be an integer, or toInt throws.
     */
    private fun onSdpUpdate(msg: JsonObject) {
        val reason = msg["reason"]?.jsonPrimitive?.content

        var attendees: JsonArray? = null
        var muted_members: JsonArray? = null
        var subscribed_attendees: JsonArray? = null
        var unsubscribed_attendees: JsonArray? = null
        var count = 0
        msg["current_publishers"]?.jsonArray.let {
            attendees = it
        }

        msg["muted_members"]?.jsonArray.let {
            muted_members = it
        }

        msg["subscribed"]?.jsonArray.let {
            subscribed_attendees = it
        }

        msg["unsubscribed"]?.jsonArray.let {
            unsubscribed_attendees = it
        }

        msg["count"]?.jsonPrimitive?.content?.toInt()?.let {
            count = it
        }

        var sdp: String? = null
        msg["sdp"]?.jsonPrimitive?.content.let {
            sdp = it
        }

        // The SDP update is always reported first, for every reason including unknown or missing
        // ones. Missing arrays become empty lists, and a missing sdp becomes an empty string.
        signalingResponseHandler.onSdpUpdated(
            sdp = sdp ?: "",
            enabledPublisher = attendees?.map { it.jsonPrimitive.content } ?: emptyList(),
            subscribedAttendees = subscribed_attendees?.map { it.jsonPrimitive.content } ?: emptyList(),
            unSubscribedAttendees = unsubscribed_attendees?.map { it.jsonPrimitive.content } ?: emptyList()
        )

        // After the update, the reason decides what follow-up calls, if any, are made; unlisted
        // reasons get none.
        when {
            reason == SignalingConstants.SdpUpdateReason.PARTICIPANT_ADDED.key ||
                reason == SignalingConstants.SdpUpdateReason.VIDEO_UNMUTED.key ||
                reason == SignalingConstants.SdpUpdateReason.PARTICIPANT_REMOVED.key ||
                reason == SignalingConstants.SdpUpdateReason.AVF_ADDED.key ||
                reason == SignalingConstants.SdpUpdateReason.VIDEO_MUTED_BW_OPT.key ||
                reason == SignalingConstants.SdpUpdateReason.VIDEO_UNMUTED_BW_OPT.key ||
                reason == SignalingConstants.SdpUpdateReason.VIDEO_DISCONNECT.key -> {
                // Only for PARTICIPANT_ADDED, each current publisher is reported as
                // video-connected before renegotiation. For example, ["a","b"] gives two calls,
                // followed by one renegotiate call.
                if (reason == SignalingConstants.SdpUpdateReason.PARTICIPANT_ADDED.key &&
                    attendees?.size != null &&
                    attendees!!.size > 0
                ) {
                    attendees!!.forEach {
                        signalingResponseHandler.onVideoStateChanged(it.jsonPrimitive.content, true)
                    }
                }
                signalingResponseHandler.onSdpRenegotiate(sdp.toString())
            }

            // One mute callback is made per unsubscribed attendee. sdp is passed as is and may be
            // null here.
            reason == SignalingConstants.SdpUpdateReason.VIDEO_MUTED.key -> {
                if (unsubscribed_attendees != null && (unsubscribed_attendees!!.size != 0)) {
                    unsubscribed_attendees!!.forEach {
                        signalingResponseHandler.onVideoMuted(sdp, it.jsonPrimitive.content)
                    }
                }
            }

            // A current list needs nothing beyond the update already reported.
            reason == SignalingConstants.SdpUpdateReason.CURRENT_LIST.key -> {}
            reason == SignalingConstants.SdpUpdateReason.PARTICIPANT_ADDED_SUB.key ||
                reason == SignalingConstants.SdpUpdateReason.PARTICIPANT_REMOVED_SUB.key ||
                reason == SignalingConstants.SdpUpdateReason.MVF_MUTE_ALL.key -> {
                // Unsubscriptions are reported before subscriptions, empty arrays are skipped, and
                // the raw JsonArray is passed on.
                if (unsubscribed_attendees != null && unsubscribed_attendees!!.size > 0) {
                    signalingResponseHandler.onAttendeesUnsubscribed(unsubscribed_attendees!!)
                }
                if (subscribed_attendees != null && subscribed_attendees!!.size > 0) {
                    signalingResponseHandler.onAttendeesSubscribed(subscribed_attendees!!)
                }
            }
        }
    }
}
