/*
 * Keeps one signaling websocket to the meeting server open for a session, turns its callbacks into
 * attendee, mute and event streams, and sends the user's actions back over it. connect sets
 * isStarted, opens a socket through startWebSocket and starts watching internet availability. The
 * socket then calls back into this class: onResponse marks the state CONNECTED and sends the
 * login, onLoginResponse appends the local attendee, and onError and onConnectionClosed start a
 * new socket while isStarted is still true. Failures before a socket opens are counted: the third
 * refreshes the session params before reconnecting, and too many end in resetConnection. The
 * attendees, muteState and connectionState flows are written by the callbacks and read through the
 * getters, and most send methods act only while the state is CONNECTED.
 */
package app.meeting.api2

import common.ClientConfig
import app.meeting.api.FeatureLogger
import app.meeting.api.AnalyticsLogger.LogLevel
import app.meeting.repository.MeetingController
import app.meetings.data.MeetingsDataManager
import app.meeting.repository.QaRepository
import app.audio2.SdkLogger
import meeting.WebinarEvent
import app.meeting.api.buildContactsUrl
import meeting.mapper.toMeetingResult
import meeting.injection.MeetingInjection
import meeting.model.MeetingParams
import meeting.model.WsError
import signaling.SignalingConnection
import app.session.callback.SignalingResponseHandler
import app.network.WebSocketClient
import app.meeting.request.AuthParamType
import app.meeting.request.RecordingFetcher
import app.meeting.request.ServerTokenParams
import app.meeting.request.MeetingParamsState
import meeting.result.ApiException
import meeting.result.MeetingError2
import meeting.result.MeetingResult
import app.events.handlers.MeetingHandlerImpl
import app.meeting.usecase.ClearQaUseCase
import app.meeting.usecase.QaEnabler
import app.network3.ErrorMessage
import app.network3.MeetingError
import app.network3.Result2
import app.session.model.AttendeePreferences
import app.session.model.ConnectionState
import app.session.model.DeviceType
import app.session.model.KnockingParticipant
import app.session.model.LoginFailError
import app.session.model.MeetingAttendee
import app.session.model.PresenterStatus
import app.session.model.ScreenShareRequest
import app.session.model.SessionEvent
import app.session.model.ParticipantRole
import app.session.model.SessionInfo2
import app.session.model.SessionLoginResponse
import app.session.model.SignalingConstants
import app.session.model.Video
import app.session.model.ZconAttendeeState
import app.session.model.ZconAttendeeStateParams
import app.session.model.ZconForwardMethod
import app.session.model.ZconLiveEmoji
import kotlinx.coroutines.CoroutineScope
import meeting.ConnectionState2
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Session data is read through the sessionInfo supplier on every use, so a null from it fails
 * later calls through requireSessionInfo rather than construction. onUpdateSessionParams receives
 * each freshly fetched MeetingParams with its clientid replaced by the session's own clientId.
 */
internal class ZMRemoteDataSource(
    private val sessionParams: Map<String, String>? = null,
    private val scope: CoroutineScope,
    private val enableLogging: Boolean = false,
    private val isInternetAvailable: StateFlow<Boolean>,
    private val meetingsDataManager: MeetingsDataManager,
    internal val sessionInfo: () -> SessionInfo2?,
    private val onUpdateSessionParams: (MeetingParams) -> Unit,
) : SignalingResponseHandler {

    /**
     * Assigned on every startWebSocket call, so it always refers to the newest socket. Reading it
     * before the first start throws, which is why resetConnection, sendAudioState and sendResume
     * check isInitialized first; the CONNECTED-guarded senders only reach it after a socket was
     * created.
     */
    private lateinit var signalingHandler: SignalingConnection

    /**
     * CLOSED at first and after resetConnection, CONNECTING while a socket opens, CONNECTED after
     * onResponse, DISCONNECTED after a close or a failure. startWebSocket refuses only CONNECTING
     * and CONNECTED, while the two observers react only to DISCONNECTED.
     */
    private val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.CLOSED)
    /**
     * Attendees are matched by clientId throughout; the local attendee is the entry with isSelf
     * set, appended by onLoginResponse.
     */
    internal val attendees = MutableStateFlow<List<MeetingAttendee>>(emptyList())
    /**
     * Set from the login's aMuteAll and then from attendee-list entries for the local clientId.
     */
    private val muteState = MutableStateFlow(false)

    /**
     * A rendezvous channel: each send suspends until a collector takes the element, so sends are
     * launched in a coroutine to keep the callbacks from blocking. With receiveAsFlow, each
     * element goes to only one collector.
     */
    private val attendeeEvents = Channel<MeetingAttendee>()
    private val eventFlow = Channel<WebinarEvent>()
    /**
     * Built once, so every getEvents caller shares this one flow and its elements are split among
     * collectors.
     */
    private val events = eventFlow.receiveAsFlow()

    /**
     * Synchronized because the internet observer's coroutine and the socket callbacks may both
     * call it. It returns without effect unless connect has set isStarted, no socket is connecting
     * or connected, and the internet is reported available. For example, onConnectionClosed first
     * sets DISCONNECTED, so the call that follows goes through.
     */
    @Synchronized
    fun startWebSocket() {
        if (!isStarted) return
        if (connectionState.value == ConnectionState.CONNECTING ||
            connectionState.value == ConnectionState.CONNECTED ||
            !isInternetAvailable.value
        ) return

        FeatureLogger.log(LogLevel.START, "WSS_INITIATED", "Websocket Initiated")
        // Passing this as the handler routes every callback of the new socket back into this
        // class.
        signalingHandler =
            WebSocketClient.createSocket(requireSessionInfo(), this, sessionParams, true, false)
        // The new socket is the current one from here, so a failure before it opens is counted.
        websocketId = WebSocketClient.socket?.uniqueId ?: ""
        // CONNECTING blocks a second start until onResponse or onError changes the state.
        connectionState.value = ConnectionState.CONNECTING
    }

    /**
     * True from connect until resetConnection; while false, no path here opens a new socket.
     */
    private var isStarted: Boolean = false
    /**
     * True only between onResponse and the next close or failure; onError counts failures only
     * while it is false.
     */
    private var isOpened: Boolean = false
    /**
     * Failures since the last successful open; onResponse resets it to 0.
     */
    private var failureCount: Int = 0
    /**
     * The connection-state collector started by observeWSState, cancelled by onWhiteboardStopped
     * and resetConnection.
     */
    private var wsStateJob: Job? = null
    /**
     * The internet-state collector started by observeInternetState; cancelling it is what stops
     * automatic restarts when the internet returns.
     */
    private var reconnectJob: Job? = null
    /**
     * Set once fresh params are fetched; the next onConnectionClosed or onError clears it and
     * calls startWebSocket straight away.
     */
    private var isReconnectPending = false

    /**
     * Both repositories are filled in by connect; the QA callbacks dereference mediaHandler with
     * !!, so they need connect to have succeeded.
     */
    var recorder: MeetingController? = null
    var mediaHandler: QaRepository? = null
    /**
     * Retries granted by scheduleRetry, shared by the params refresh and login-failure paths and
     * reset to 0 by each successful login.
     */
    private var retryCount = 0

    override fun onAction(eventName: String) {

    }

    override fun onZconForward(zconForwardMethod: ZconForwardMethod) {

    }

    override fun onCallCreated(mediaType: String, callId: String) {

    }

    /**
     * Server notifications without local state are forwarded as WebinarEvent values through
     * sendMeetingEvents.
     */
    override fun onAnswerReceived(questionId: String, answerData: JsonObject) {
        sendMeetingEvents(WebinarEvent.AnswerReceived(questionId, answerData))
    }

    override fun onBreakoutRoomsUpdated(boRoomList: Map<String, String?>) {

    }

    override fun onMovedToBreakoutRoom(boRoomNo: String, boName: String?) {

    }

    override fun onBreakoutParticipantsAdded(boRoomParticipants: JsonArray) {

    }

    fun onMuteAll(mute: Boolean, canUnmute: Boolean) {

    }

    fun onReconnecting(success: Boolean) {

    }

    fun onFeatureRequest(
        msgId: String,
        requesterId: String,
        featureId: String,
        any: Boolean
    ) {

    }

    // The socket's other callbacks (app.session.callback.SignalingResponseHandler): this data source takes no part in them.
    override fun handleError(json: JsonObject) {}
    override fun onInviteRejected() {}
    override fun onHouseFull() {}
    override fun onVideoStateChanged(clientId: String, connected: Boolean) {}
    override fun onAttendeeUnmuteAllowed(allowed: Boolean) {}
    override fun onAttendeeScreenShareAllowed(allowed: Boolean, terminate: Boolean) {}
    override fun onMeetingLockChanged(action: SignalingConstants.LockAction) {}
    override fun onMeetingEdited(message: String) {}
    override fun onTranscript(message: JsonObject) {}
    override fun onBreakoutRoomsStateChanged(isStarted: Boolean) {}
    override fun onRecordingState(state: SignalingConstants.RecordingState, from: String) {}
    override fun onStatusMessage(message: String) {}
    override fun onSharingStarted(from: String) {}
    override fun onSharingStopped() {}
    override fun onSdpRenegotiate(sdp: String) {}
    override fun onVideoMuted(sdp: String?, clientId: String) {}
    override fun onAttendeesSubscribed(attendees: JsonArray) {}
    override fun onAttendeesUnsubscribed(attendees: JsonArray) {}

    /**
     * Throws ApiException when the supplier yields null; inside connect this surfaces as a failed
     * MeetingResult, elsewhere it propagates to the caller.
     */
    internal fun requireSessionInfo(): SessionInfo2 {
        return sessionInfo() ?: throw ApiException()
    }

    /**
     * A MeetingError in the params fetch stops the whole connection rather than retrying.
     */
    private fun onDomainErrorReceived(error: ErrorMessage) {
        SdkLogger.info(
            "ZMRemoteDataSource",
            "Closing MS connection onDomainErrorReceived errorMessage $error"
        ); resetConnection()
    }

    /**
     * Reached from onError once the unopened-failure count passes MAX_FAILURE_COUNT; after
     * resetConnection no restart happens until connect runs again.
     */
    fun onErrorOccurred(error: WsError) {
        SdkLogger.info("ZMRemoteDataSource", "onErrorOccurred error - $error")
        FeatureLogger.logMessage(
            "ERROR_OCCURRED",
            error.message
        )
        resetConnection()
    }

    /**
     * Fetches new session params and, on success, either resumes the current socket (onlyParams)
     * or forces a reconnect. On failure with internet it calls itself again through scheduleRetry,
     * so at most MAX_RETRY_COUNT attempts run before a successful login resets the budget; without
     * internet it sets DISCONNECTED so observeInternetState restarts the socket once the internet
     * returns.
     */
    private fun updateSessionParamsAndReconnect(onlyParams: Boolean = false) {
        scope.launch {
            updateSessionParams().collect {
                when (it) {
                    is Result2.Failure -> {
                        // By the time this branch runs, a MeetingError failure has already reset
                        // the connection in the onEach of updateSessionParams.
                        logFailure(
                            "Update session params Failed : ", it.errorMessage.message,
                            FeatureLogger, LogLevel.FAILURE, "GET_AUTH_PARAM_API"
                        )
                        if (isInternetAvailable.value) {
                            scheduleRetry(WsError.ServerError(it.errorMessage)) {
                                updateSessionParamsAndReconnect(onlyParams)
                            }
                        } else {
                            connectionState.value = ConnectionState.DISCONNECTED
                        }
                    }

                    is Result2.Success -> {
                        it.response.meetingParams.run {
                            FeatureLogger.logEvent(
                                LogLevel.SUCCESS,
                                "GET_AUTH_PARAM_API",
                                "Update session params Success: WsUrl = $wsUrl, ForceTurn = $forceTurn AcclEnabled = ${acclControlOrg || acclControlCountry}"
                            )
                            FeatureLogger.logMessage(
                                "RECEIVED_SERVERS",
                                "STUN SERVERS ${avStuns.urls} \n TURN SERVERS ${avTurns.urls} \n TURN_ACCL SERVERS ${avTurnAcclServers.urls}"
                            )
                            // Set before reconnecting because reconnectWebSocket calls
                            // onConnectionClosed synchronously, which consumes the flag and starts
                            // the new socket.
                            isReconnectPending = true
                            if (onlyParams) {
                                signalingHandler.resume()
                            } else reconnectWebSocket()
                        }
                    }


                }
            }
        }
    }

    /**
     * Forces a new socket by running onConnectionClosed with the current socket id, which closes
     * it, sets DISCONNECTED and restarts. When the socket is alive and its close has already been
     * initiated, only the log line is written here.
     */
    private fun reconnectWebSocket() {
        if (!isStarted) return
        val isAlive = signalingHandler.isConnected()
        var message = "Websocket close triggered  is websocket alive - $isAlive"
        if (isAlive) {
            val isCloseInitiated = signalingHandler.isCloseInitiated()
            if (!isCloseInitiated) onConnectionClosed(websocketId)
            message += " isCloseInitiated $isCloseInitiated"
        } else onConnectionClosed(websocketId)
        FeatureLogger.log(LogLevel.INFO, "WS_CONNECTION_CLOSE_TRIGGERED", message)
    }

    /**
     * The returned flow is cold: the fetch and the onEach side effects run only when a caller
     * collects it, as updateSessionParamsAndReconnect does.
     */
    private fun updateSessionParams(): Flow<Result2<MeetingParamsState>> {
        val sessionInfo = requireSessionInfo()
        // Hosts request AUTH_PARAM and everyone else PARAM.
        return RecordingFetcher(meetingsDataManager).invoke(
            ServerTokenParams(
                sessionInfo.tokenParams.token,
                if (ParticipantRole.fromValue(sessionInfo.sessionParams.role).isHost) AuthParamType.AUTH_PARAM else AuthParamType.PARAM
            )
        ).onEach {
            when (it) {
                is Result2.Failure -> {
                    if (it.errorMessage.error is MeetingError) {
                        onDomainErrorReceived(it.errorMessage)
                    }
                }

                is Result2.Success -> {
                    // The fetched params carry their own clientid; it is replaced by the session's
                    // clientId before being handed on.
                    onUpdateSessionParams(it.response.meetingParams.copy(
                        clientid = sessionInfo.sessionParams.clientId
                    ))
                }
            }
        }
    }


    /**
     * isStarted must be set before startWebSocket, which otherwise returns at once. Any exception,
     * for example from requireSessionInfo or MeetingInjection, becomes a failed MeetingResult and
     * skips the steps after it.
     */
    internal fun connect(): MeetingResult<Unit> {
        return runCatching {
            isStarted = true
            startWebSocket()
            observeInternetState()
            recorder = MeetingInjection.requireMeetingRepository()
            mediaHandler = MeetingInjection.requireQaRepository()
        }.toMeetingResult()
    }

    /**
     * Plain string concatenation, so a null message is logged as the text null.
     */
    private fun logFailure(prefix: String, message: String?, logger: FeatureLogger, level: LogLevel, feature: String) =
        logger.log(level, feature, prefix + message)

    companion object {
        const val WEBSOCKET_TAG = "WebSocket"
        // onError compares failureCount with MAX_FAILURE_COUNT and RETRY_LIMIT; MAX_RETRY_COUNT
        // bounds scheduleRetry.
        const val MAX_FAILURE_COUNT = 8
        const val MAX_RETRY_COUNT = 8
        const val RETRY_LIMIT = 3
    }

    // Runs the block right away as long as the retry budget is not used up.
    private fun scheduleRetry(error: WsError, block: () -> Unit) {
        // For example, with retryCount at 7 it becomes 8 and the block runs; at 8 the block is
        // dropped and nothing else happens.
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++
            block()
        }
    }

    /**
     * The send methods share this pattern: the signaling call is made only while CONNECTED,
     * otherwise AppServerNotConnectedError is returned and nothing is queued.
     */
    fun sendPing(): MeetingResult<Unit> {
        if (connectionState.value == ConnectionState.CONNECTED) {
           signalingHandler.sendPing()
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    override fun onConnectAccepted() {

    }

    fun onSignalingMessage(message: String) {

    }

    override fun onVertoAnswer(answer: JsonObject) {

    }

    fun onJsonMessage(json: String) {

    }

    /**
     * Launched in MeetingHandlerImpl's coroutine scope rather than this class's scope, and each
     * launch waits for a collector of getEvents to take the event.
     */
    fun sendMeetingEvents(event: WebinarEvent) {
        MeetingHandlerImpl.instance.coroutineScope.launch {
            eventFlow.send(event)
        }
    }


    override fun onAttendeeJoined(meetingAttendee: MeetingAttendee) {

    }

    /**
     * Cancelling first keeps a single collector. StateFlow replays its current value on collect,
     * so if the state is already DISCONNECTED and the internet is up, a start is tried at once;
     * afterwards only changes in availability trigger it.
     */
    internal fun observeInternetState() {
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            isInternetAvailable.collect {
                if (isActive && isStarted && it &&
                    connectionState.value == ConnectionState.DISCONNECTED
                ) {
                    startWebSocket()
                }
            }
        }
    }

    /**
     * Started by onWhiteboardConnected; when the socket drops to DISCONNECTED the whiteboard is
     * treated as stopped, and onWhiteboardStopped cancels this same job.
     */
    internal fun observeWSState() {
        wsStateJob?.cancel()
        wsStateJob = scope.launch {
            connectionState.collect {
                if (isActive && it == ConnectionState.DISCONNECTED) {
                    onWhiteboardStopped("", false)
                }
            }
        }
    }

    /**
     * isStarted is cleared first so the close this triggers does not start a new socket; both
     * observers are cancelled so neither can restart it either.
     */
    internal fun resetConnection() {
        isStarted = false
        connectionState.value = ConnectionState.CLOSED
        reconnectJob?.cancel()
        wsStateJob?.cancel()
        if (::signalingHandler.isInitialized) {
            signalingHandler.closeSocket()
            signalingHandler.isCloseInitiated()
        }
    }

    /**
     * An attendee already in the list is replaced in place with isActiveSpeaker cleared; an
     * unknown clientId is appended.
     */
    override fun onAttendeeUpdated(meetingAttendee: MeetingAttendee) {
        val oldIndex = attendees.value.indexOfFirst { it.clientId == meetingAttendee.clientId }
        if (oldIndex != -1 && attendees.value.isNotEmpty()) {
            attendees.update {
                it.toMutableList().apply {
                    set(oldIndex, meetingAttendee.copy(isActiveSpeaker = false))
                }
            }
        } else {
            attendees.update { it + meetingAttendee }
        }
    }

    /**
     * Removes only the first entry with that clientId; an unknown id leaves the list unchanged.
     * boRoomNo and reason are not read here.
     */
    override fun onDelete(clientId: String, boRoomNo: String, reason: String) {
        val indexToRemove = attendees.value.indexOfFirst { it.clientId == clientId }
        if (indexToRemove != -1) {
            attendees.update {
                it.toMutableList().apply { removeAt(indexToRemove) }
            }
        }
    }

    /**
     * Updates only attendees already in the list; entries for unknown clientIds are ignored. Each
     * updated attendee is also sent on attendeeEvents.
     */
    override fun onAttendeeListReceived(attendeeStateParams: ZconAttendeeStateParams) {
        val sessionInfo = requireSessionInfo()
        attendeeStateParams.attendees.forEach { attendeeState ->
            val index = attendees.value.indexOfFirst { it.clientId == attendeeState.clientId }
            if (index != -1) {
                // A PHONE entry for the local clientId with non-empty audio is skipped entirely,
                // and return@forEach moves on to the next entry.
                if (attendeeState.clientId == sessionInfo.sessionParams.clientId && attendeeState.type == "PHONE") {
                    val ca  = attendeeState.audio
                    if (!ca.isNullOrEmpty()) {
                        return@forEach
                    }
                }
                val updatedAttendee = attendees.value[index].updateAttendeeState(attendeeState)
                attendees.update {
                    it.toMutableList().apply { set(index, updatedAttendee) }
                }

                scope.launch {
                    attendeeEvents.send(updatedAttendee)
                }

                if (attendeeState.clientId == sessionInfo.sessionParams.clientId) {
                    // A null or other value counts as unmuted, so a local entry without a muted
                    // field sets muteState to false.
                    muteState.value = attendeeState.muted == "TRUE"
                }
            }
        }
    }

    /**
     * The single-attendee form of onAttendeeListReceived, with refreshAll passed on to
     * updateAttendeeState.
     */
    override fun onAttendeeStateReceived(attendeeState: ZconAttendeeState, refreshAll: Boolean) {
        val index = attendees.value.indexOfFirst { it.clientId == attendeeState.clientId }
        if (index != -1) {
            // ignore phone audio state updates for the local attendee
            if (attendeeState.clientId == requireSessionInfo().sessionParams.clientId && attendeeState.type == "PHONE") {
                val ca  = attendeeState.audio
                if (!ca.isNullOrEmpty()) {
                    return
                }
            }
            val updatedAttendee = attendees.value[index].updateAttendeeState(attendeeState, refreshAll)
            attendees.update {
                it.toMutableList().apply { set(index, updatedAttendee) }
            }

            scope.launch {
                attendeeEvents.send(updatedAttendee)
            }
        }
    }

    /**
     * Each call returns a new flow over the same channel, so with several collectors each event
     * reaches only one of them.
     */
    fun getAttendeeEvents(): Flow<MeetingAttendee> = attendeeEvents.receiveAsFlow()

    internal fun getAttendees(): StateFlow<List<MeetingAttendee>> = attendees.asStateFlow()

    internal fun getEvents(): Flow<WebinarEvent> = events

    internal fun getSessionParams(): Map<String, String>? = sessionParams

    internal fun getMuteState(): StateFlow<Boolean> = muteState.asStateFlow()

    fun getScope(): CoroutineScope {
        return scope
    }

    /**
     * Builds a copy where every field present in the state wins and an absent or empty one keeps
     * the current value. For example, for a remote attendee a state with audio MUTE, muted TRUE
     * and no video gives isAudioConnected true, audio false, isMuted true, with video and
     * isVideoConnected unchanged.
     */
    fun MeetingAttendee.updateAttendeeState(
        state: ZconAttendeeState,
        refreshAll: Boolean = false
    ): MeetingAttendee {

        // The local attendee is always marked audio-disconnected; for others, any audio value
        // other than UNMUTE or MUTE marks them disconnected.
        val updatesAudio = if (isSelf) false
        else if (state.audio.isNullOrEmpty()) isAudioConnected
        else state.audio == "UNMUTE" || state.audio == "MUTE"

        val updatesVideo = if (!state.video.isNullOrEmpty()) state.video == "UNMUTE"
        else video

        // With refreshAll the current isVideoConnected is kept even when the state carries a video
        // value.
        val updatesRts = if (!state.video.isNullOrEmpty() && !refreshAll) {
            state.video == "UNMUTE" || state.video == "MUTE"
        } else isVideoConnected

        val updatesMute = if (!state.muted.isNullOrEmpty()) state.muted == "TRUE"
        else isMuted
        val isAudioUnmuted = if (!state.audio.isNullOrEmpty()) state.audio == "UNMUTE"
        else audio

        val systemMuted = if (!state.systemMute.isNullOrEmpty()) state.systemMute == "SYSTEM_MUTE"
        else isSystemMute

        // The !! relies on the non-empty check just before it.
        val updatedDeviceType = if (!state.type.isNullOrEmpty()) DeviceType.fromValue(state.type!!)
        else deviceType

        // The state's joinedTime is an elapsed time. For example, 5000 at a clock of 100000 gives a
        // joinedTime of 95000.
        val updatedJoinedTime = if (state.joinedTime != null) System.currentTimeMillis() - state.joinedTime!!
        else joinedTime

        return copy(
            deviceType = updatedDeviceType,
            joinedTime = updatedJoinedTime,
            audio = isAudioUnmuted,
            video = updatesVideo,
            isMuted = updatesMute,
            isSystemMute = systemMuted,
            isAudioConnected = updatesAudio,
            isVideoConnected = updatesRts
        )
    }

    fun sendEmoji(emojiCode: String, emojiSize: Int): MeetingResult<Unit> {

        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.sendEmoji(emojiCode,emojiSize)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    fun onClientMuted(clientId: String, muted: Boolean) {

    }

    /**
     * Live emoji batches are forwarded unchanged as one event.
     */
    override fun onLiveEmojisReceived(emojiList: List<ZconLiveEmoji>) {
        sendMeetingEvents(WebinarEvent.ZconLiveEmojiReceived(emojiList))
    }

    fun onMeetingState(meetingState: ConnectionState2) {

    }

    /**
     * Replaces the list with the incoming participants plus the current local attendee appended at
     * the end. For example, with [A, S(self), B] and participants [B, C], A is removed through
     * onDelete and the list ends as [B, C, S].
     */
    override fun onEventList(participants: List<MeetingAttendee>) {
        val idsToCompare: Set<String> =
            participants.map { it.clientId }.toSet().plus(requireSessionInfo().sessionParams.clientId)
        val currentAttendeeClientIds: List<String> = attendees.value.map { it.clientId }
        val idsToRemove = currentAttendeeClientIds.filter { it !in idsToCompare }
        idsToRemove.forEach {
            onDelete(it, "", "")
        }
        val localAttendee = attendees.value.firstOrNull { it.isSelf }
        attendees.update {
            participants.toMutableList().apply {
                localAttendee?.let { add(it) }
            }
        }
    }

    /**
     * Poll notifications become events; shown and hidden results share PollResultUpdate and differ
     * only in its flag.
     */
    override fun onPollCreated() {
        sendMeetingEvents(WebinarEvent.PollAdded)
    }

    override fun onPollResultShown(pollId: String) {
        sendMeetingEvents(WebinarEvent.PollResultUpdate(pollId, true))
    }

    override fun onPollStarted(pollId: String) {
        sendMeetingEvents(WebinarEvent.PollStarted(pollId))
    }

    override fun onPollResultHidden(pollId: String) {
        sendMeetingEvents(WebinarEvent.PollResultUpdate(pollId,false))
    }

    override fun onQuestionReceived(questionData: JsonObject) {
        sendMeetingEvents(WebinarEvent.QuestionReceived(questionData))
    }

    /**
     * Chat messages are forwarded with the sender's userId as a QA broadcast event.
     */
    override fun onWebinarChatMessage(message: String, userId: String) {
        sendMeetingEvents(WebinarEvent.QABroadcastMessageReceived(message,userId))
    }

    override fun onScreenShareRequest(request: ScreenShareRequest) {

    }

    override fun onSdpUpdated(
        sdp: String,
        currentPublishers: List<String>,
        subscribed: List<String>,
        unSubscribed: List<String>
    ) {

    }

    override fun onSessionEvent(type: SessionEvent) {

    }

    fun onScreenShareState(screenShareState: JsonArray?) {

    }

    override fun onVideoFeatureUpdated(video: Video) {

    }

    override fun onFloorHolderChanged(clientId: String) {

    }

    override fun onAudioRankChanged(clientIdList: List<String>) {

    }

    override fun onScreenShareResponseCode(code: String) {

    }

    override fun onKnockResult(knockIds: List<String>) {

    }

    fun onSpeakers(speakers: String?) {

    }

    override fun onKnockRequests(participants: List<KnockingParticipant>) {

    }

    override fun onLoginResponse(loginResponse: SessionLoginResponse) {
        // Pings start only after a successful login, not when the socket opens.
        signalingHandler.startPing()
        FeatureLogger.log(
            LogLevel.SUCCESS,
            "WSS_LOGIN_SUCCESS",
            "Websocket connection Success - $loginResponse"
        )

        // A successful login renews the whole retry budget for later params refreshes and login
        // failures.
        retryCount = 0
        val sessionInfo = requireSessionInfo()
        // The login's joinedTime is the time already spent in the session (none counts as 0). For
        // example, with the clock at 100000 ms and 40000 spent, joinedTime is 60000.
        val joinedTime  = System.currentTimeMillis() - (loginResponse.joinedTime ?: 0L)
        // This is a compare-and-set loop: if another update changed the attendee list since it was
        // read, the local attendee is rebuilt against the new list and the append is tried again,
        // so no concurrent change is lost. The mute state and the attendee event are set once,
        // after the append succeeds.
        do {
            val old = attendees.value
            val interviewee = MeetingAttendee(
                name = sessionInfo.user.displayName,
                clientId = sessionInfo.sessionParams.clientId,
                role = ParticipantRole.fromValue(sessionInfo.sessionParams.role),
                preference = AttendeePreferences(false, KICK_OUT = true),
                isSelf = true,
                deviceType = DeviceType.fromValue(ClientConfig.clientType),
                joinedTime = joinedTime,
                audio = sessionInfo.user.audioStatus.isMicEnabled,
                video = sessionInfo.user.videoStatus.isLocalVideoEnabled,
                isMuted = loginResponse.state.aMuteAll,
                zuid = loginResponse.currentUserZuid,
                isJoined = true,
                isAudioConnected = false,
                isVideoConnected = false,
                imageUrl = buildContactsUrl(loginResponse.currentUserZuid)
            )
            if (attendees.compareAndSet(old, old + interviewee)) {
                muteState.value = interviewee.isMuted

                scope.launch {
                    attendeeEvents.send(interviewee)
                }

                // The login's recordingRestrictionOn feature value is handed to recorder under the
                // RECORDING_RESTRICTION_ON key; with recorder still null this step is skipped.
                recorder?.setParticipantMuted(
                    "RECORDING_RESTRICTION_ON",
                    loginResponse.features.recordingRestrictionOn
                )
                return
            }
        } while (true)
    }

    fun onSessionTypeSet(sessionType: JsonArray?) {

    }

    fun onClientSession(session: String?, clientId: String) {

    }

    fun onMessage(msg: JsonObject) {

    }

    override fun onPresenterStatusChanged(type: PresenterStatus) {

    }

    fun onReady() {

    }

    /**
     * Closing is not counted as a failure. After resetConnection, isStarted is false and no new
     * socket is started; otherwise, or when a reconnect is pending, startWebSocket runs right
     * away.
     */
    override fun onConnectionClosed(uniqueId: String) {
        SdkLogger.debug(WEBSOCKET_TAG, "onSignalingConnectionClosed  uniqueId - $uniqueId")
        FeatureLogger.log(
            LogLevel.INFO, "WS_CONNECTION_CLOSED",
            "Websocket connection Closed, WebsocketID- $uniqueId"
        )
        signalingHandler.closeSocket()
        connectionState.value = ConnectionState.DISCONNECTED
        isOpened = false
        if (isReconnectPending) {
            isReconnectPending = false
            startWebSocket()
            return
        }
        if (isStarted) startWebSocket()
    }
    /**
     * Id of the current socket, set when it is created and again from onResponse; onError uses it
     * to drop failures of older sockets.
     */
    private var websocketId: String = ""

    /**
     * The login is sent before the state becomes CONNECTED, and the failure count restarts from 0
     * for this socket.
     */
    override fun onResponse(uniqueId: String) {
        FeatureLogger.log(
            LogLevel.INFO, "WS_CONNECTION_OPENED",
            "WebSocket opened, WebSocket Id - $uniqueId"
        )
        websocketId = uniqueId
        signalingHandler.start(sendLogin = true)
        connectionState.value = ConnectionState.CONNECTED
        isOpened = true
        failureCount = 0
    }

    override fun onBinary(binary: ByteArray) {

    }

    override fun onDisconnect(clientId: String) {

    }

    override fun onVideoLayoutChanged(layoutName: String) {

    }

    override fun onError(
        data: Throwable,
        response: String?,
        diffTime: Long,
        uniqueId: String
    ) {
        // A failure from an older socket is ignored; only the current socket's failure drops the
        // state to DISCONNECTED and goes on to count, close and restart.
        if (websocketId != uniqueId) return
        connectionState.value = ConnectionState.DISCONNECTED

        SdkLogger.error(WEBSOCKET_TAG, "onSignalingConnectionFailure response $response", data)
        val hasInternet = isInternetAvailable.value
        val hasInternetString = "hasInternet-$hasInternet"
        val message = data?.message
        // A diffTime of -1 means no last-message time is known, so the socket id and isStarted are
        // logged instead.
        val diffTimeString =
            if (diffTime != -1L) " last message diff $diffTime ms" else " Websocket ID: ${uniqueId}isMsConnectionAlive - $isStarted"
        FeatureLogger.log(
            LogLevel.FAILURE,
            "WSS_CONNECT_FAILURE",
            "$hasInternetString WS Failed $message$diffTimeString"
        )
        signalingHandler.closeSocket()
        // Only failures since the socket last opened are counted. The third one refreshes the
        // session params and reconnects instead of retrying directly. Once the count passes
        // MAX_FAILURE_COUNT (the ninth failure), the connection is torn down through
        // onErrorOccurred.
        if (!isOpened) {
            failureCount++

            if (failureCount == RETRY_LIMIT) {
                updateSessionParamsAndReconnect()
                return
            } else if (failureCount > MAX_FAILURE_COUNT) {
                onErrorOccurred(WsError.ExceptionError(data))
                return
            }
        }
        // Control reaches here on the first, second and fourth to eighth unopened failures, and on
        // any failure after a socket had opened; each case closes the old socket and starts a new
        // one at once.
        isOpened = false
        if (isReconnectPending) {
            isReconnectPending = false
            startWebSocket()
            return
        }
        if (isStarted) startWebSocket()
    }

    /**
     * Only hand raises are handled: the new state is sent back through sendHandRaise, which does
     * nothing unless CONNECTED. Other media sources are ignored.
     */
    override fun onMediaStateChanged(type: SignalingConstants.MediaSource2, from: String?, active: Boolean) {
        if (type == SignalingConstants.MediaSource2.HAND_RISE) {
            sendHandRaise(active)
        }
    }

    /**
     * Reconnecting is left to the signaling connection itself; state and counters here change only
     * when it reports a close or failure.
     */
    override fun onConnectionLost() {
        FeatureLogger.log(
            LogLevel.INFO,
            "RECONNECTION_DUE_TO_IDLE_CONNECTION",
            "No message received for 30 seconds"
        )
        signalingHandler.reconnect()
    }

    fun onJsonReceived(json: JsonObject) {

    }

    fun onEnd() {

    }

    fun onFrom(from: String) {

    }

    fun onCleared() {

    }

    fun onAudioStateChanged(isActive: Boolean) {

    }

    override fun onRecordingError(error: SignalingConstants.ErrorCode2?) {

    }

    /**
     * Five named codes and every code not listed retry through reconnectWebSocket, within the
     * shared retry budget. The five codes in the middle branch cause no action.
     */
    override fun onLoginFailed(error: LoginFailError) {
        FeatureLogger.log(LogLevel.FAILURE, "WSS_LOGIN_FAILURE", "WS Error Code: $error")
        val wsError = WsError.ResponseError(error)
        when (error) {
            LoginFailError.NOT_LOGGED_IN, LoginFailError.DUPLICATE_CONNECTION,
            LoginFailError.LOGIN_FAILED, LoginFailError.PING_NOT_RESPONDED, LoginFailError.SERVER_ROLE_IS_IDLE,
                -> {
                scheduleRetry(wsError) { reconnectWebSocket() }
            }

            LoginFailError.LOG_IN_SUCCESS,
            LoginFailError.NEW_LOGIN_FOUND,
            LoginFailError.NEW_WEBSOCKET_SOCKET,
            LoginFailError.ALREADY_LOGGED_IN,
            LoginFailError.CLOSE_OLD_CONNECTION,
                -> {
            }

            else -> {
                scheduleRetry(wsError) { reconnectWebSocket() }
            }
        }
    }

    /**
     * Runs on the IO dispatcher; the !! throws inside the coroutine if connect has not set
     * mediaHandler.
     */
    override fun onAnonymousQaChanged(enable: Boolean) {
        scope.launch(Dispatchers.IO) {
            QaEnabler(
                enable,
                mediaHandler!!
            ).invoke()
        }
    }

    override fun onRecordingStateChanged(recordingState: SignalingConstants.RecordingState, initiator: String?) {

    }

    /**
     * Clears the local QA data on the IO dispatcher, with the same mediaHandler precondition as
     * onAnonymousQaChanged.
     */
    override fun onShowQuestionsToAll() {
        scope.launch(Dispatchers.IO) { ClearQaUseCase(
            mediaHandler!!
        ).clearQa() }
    }

    /**
     * Watching the connection state from here on lets a socket drop end the whiteboard with an
     * empty url.
     */
    override fun onWhiteboardConnected(url: String) {
        observeWSState()
        sendMeetingEvents(WebinarEvent.WhiteboardStarted(url ?: ""))

    }

    /**
     * Cancels the watcher, so the whiteboard is not stopped a second time on a later drop.
     */
    override fun onWhiteboardStopped(url: String, forEveryone: Boolean) {
        wsStateJob?.cancel()
        sendMeetingEvents(WebinarEvent.WhiteboardStopped(url ?: "", forEveryone))
    }

    /**
     * Mutes the given participant through setParticipantMute with true; isCoHost is not read here.
     */
    internal fun sendMuteClient(clientId: String, isCoHost: Boolean = false): MeetingResult<Unit>  {

        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.setParticipantMute(clientId, true)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * Needs only a created socket, not CONNECTED, so the audio state is handed to the socket even
     * while it connects or after it dropped.
     */
    internal fun sendAudioState(isUnmute: Boolean) {
        if (::signalingHandler.isInitialized) {
            signalingHandler.setMediaMute(SignalingConstants.MediaSource2.AUDIO, isUnmute)
        }
    }

    /**
     * The counterpart of sendMuteClient, calling setParticipantMute with false.
     */
    internal fun sendUnmuteRequest(participantClientId: String): MeetingResult<Unit>  {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.setParticipantMute(participantClientId, false)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * Also called from onMediaStateChanged to send back a hand-raise change received from the
     * server.
     */
    internal fun sendHandRaise(isActive: Boolean) : MeetingResult<Unit> {
      if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.setMediaMute(SignalingConstants.MediaSource2.HAND_RISE,isActive)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * Like sendAudioState, it checks only that a socket exists; updateSessionParamsAndReconnect
     * uses resume in the same way when only params were refreshed.
     */
    internal fun sendResume() {
        if (::signalingHandler.isInitialized) {
            signalingHandler.resume()
        }
    }

    /**
     * Passes fromId and fromRole to changeRole as given, without checking them here.
     */
    internal fun sendRoleChange(fromId: String,fromRole: String) : MeetingResult<Unit>  {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.changeRole(fromId,fromRole)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * isMe is passed on to renameParticipant along with the target id and name.
     */
    internal fun sendRename(isMe : Boolean = false,toClientId: String,newName: String) : MeetingResult<Unit> {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.renameParticipant(isMe,toClientId,newName)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * All five values go to requestUnmute in this order; type is not checked here.
     */
    internal fun sendSignal(
        fromId: String,
        toId: String,
        fromRole: String,
        toRole: String,
        type: String
    ): MeetingResult<Unit> {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.requestUnmute(fromId,toId,fromRole,toRole,type)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * The message is sent as a webinar chat; incoming chat arrives through onWebinarChatMessage as
     * a QA broadcast event.
     */
    internal fun sendChatMessage(message: String): MeetingResult<Unit> {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.sendWebinarChat(message)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * Every question field, including the anonymous flag, is passed on to the socket as given.
     */
    internal fun sendQuestion(questionId: String,question: String,questionedBy:String,questionedById:String,time:String,anonymous:Boolean): MeetingResult<Unit>   {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.sendQuestion(questionId,question,questionedBy,questionedById,time,anonymous)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * value is the shown flag for the poll's results; shown and hidden results come back through
     * onPollResultShown and onPollResultHidden.
     */
    internal fun sendPollStatus(pollId: String, value: Boolean) : MeetingResult<Unit>{
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.showPollResult(pollId,value)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * Calls switchToVideoConference on the socket; there is no toggle state held here.
     */
    internal fun sendVideoToggle(): MeetingResult<Unit>   {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.switchToVideoConference()
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * Promotes the participant with the given clientId; the attendee list changes only when the
     * server's updates arrive.
     */
    internal fun sendPromoteClient(toClientId: String): MeetingResult<Unit> {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.promote(toClientId)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }
}
