package app.meeting.api2

import app.meeting.api.ClientConfig
import app.meeting.api.FeatureLogger
import app.meeting.api.AnalyticsLogger.LogLevel
import app.meeting.repository.MeetingController
import app.meetings.data.MeetingsDataManager
import app.meeting.repository.QaRepository
import app.audio2.SdkLogger
import meeting.WebinarEvent
import app.meeting.api.buildContactsUrl
import app.meeting.api.toResultOf
import meeting.injection.MeetingInjection
import meeting.model.MeetingParams
import meeting.model.WsError
import app.meeting.network.SignalingConnection
import app.meeting.network.SignalingResponseHandler
import app.network.WebSocketClient
import app.meeting.request.AuthParamType
import app.meeting.request.RecordingFetcher
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionParamsResponse
import meeting.result.ApiException
import meeting.result.MeetingError2
import meeting.result.MeetingResult
import app.meeting.sdk.MeetingSdk
import app.meeting.usecase.ClearQaUseCase
import app.meeting.usecase.QaEnabler
import app.network3.DomainError
import app.network3.Result2
import app.network3.ResultError
import app.session.model.AttendeePreferences
import app.session.model.ConnectionState
import app.session.model.DeviceType
import app.session.model.KnockingParticipant
import app.session.model.LoginFailError
import app.session.model.MeetingAttendee
import app.session.model.PresenterStatus
import app.session.model.ScreenShareRequest
import app.session.model.SessionEvent
import app.session.model.SessionInfo
import app.session.model.SessionLoginResponse
import app.session.model.SignalingConstants
import app.session.model.VideoSettings
import app.session.model.ZconAttendeeState
import app.session.model.ZconAttendeeStateParams
import app.session.model.ZconForwardMethod
import app.session.model.ZconLiveEmoji
import kotlinx.coroutines.CoroutineScope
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
import vf0.l1_2
import zg0.d_2
import zg0.i0_2

internal class ZMRemoteDataSource(
    private val sessionParams: Map<String, String>? = null,
    private val scope: CoroutineScope,
    private val enableLogging: Boolean = false,
    private val isInternetAvailable: StateFlow<Boolean>,
    private val meetingsDataManager: MeetingsDataManager,
    private val sessionInfo: () -> SessionInfo?,
    private val onUpdateSessionParams: (MeetingParams) -> Unit,
) : SignalingResponseHandler {

    private lateinit var signalingHandler: SignalingConnection

    private val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.CLOSED)
    private val attendees = MutableStateFlow<List<MeetingAttendee>>(emptyList())
    private val muteState = MutableStateFlow(false)

    /**
     * A rendezvous channel: each send suspends in its own coroutine until a collector takes it,
     * and several collectors of receiveAsFlow share the items instead of each getting every one.
     */
    private val attendeeEvents = Channel<MeetingAttendee>()
    private val eventFlow = Channel<WebinarEvent>()
    private val events = eventFlow.receiveAsFlow()

    /**
     * Synchronized so two triggers, such as the network watcher and a close callback, cannot both
     * create a socket.
     */
    @Synchronized
    fun startWebSocket() {
        // No socket is created before connect() or after resetConnection(), while one is already
        // connecting or connected, or while offline.
        if (!isStarted) return
        if (connectionState.value == ConnectionState.CONNECTING ||
            connectionState.value == ConnectionState.CONNECTED ||
            !isInternetAvailable.value
        ) return

        FeatureLogger.log(LogLevel.START, "WSS_INITIATED", "Websocket Initiated")
        signalingHandler =
            WebSocketClient.create(requireSessionInfo(), this, sessionParams, enableLogging, true)
        // CONNECTING is set right after creation and blocks re-entry until the socket reports
        // open, close or failure.
        connectionState.value = ConnectionState.CONNECTING
    }

    private var isStarted: Boolean = false
    private var isOpened: Boolean = false
    private var failureCount: Int = 0
    private var wsStateJob: Job? = null
    private var reconnectJob: Job? = null
    private var isReconnectPending = false

    var recorder: MeetingController? = null
    var mediaHandler: QaRepository? = null
    private var retryCount = 0

    override fun onEvent(eventName: String) {

    }

    override fun onForwardMethod(zconForwardMethod: ZconForwardMethod) {

    }

    override fun onMediaCall(mediaType: String, callId: String) {

    }

    override fun onAnswerReceived(questionId: String, answerData: i0_2) {
        sendMeetingEvents(WebinarEvent.AnswerReceived(questionId, answerData))
    }

    override fun onBoRoomList(boRoomList: Map<String, String>) {

    }

    override fun onBoRoomNo(boRoomNo: String, boName: String?) {

    }

    override fun onBoRoomParticipants(boRoomParticipants: d_2) {

    }

    override fun onMuteAll(mute: Boolean, canUnmute: Boolean) {

    }

    override fun onReconnecting(success: Boolean) {

    }

    override fun onFeatureRequest(
        msgId: String,
        requesterId: String,
        featureId: String,
        any: Boolean
    ) {

    }

    internal fun requireSessionInfo(): SessionInfo {
        return sessionInfo() ?: throw ApiException()
    }

    private fun onDomainErrorReceived(error: ResultError) {
        SdkLogger.info(
            "ZMRemoteDataSource",
            "Closing MS connection onDomainErrorReceived errorMessage $error"
        ); resetConnection()
    }

    fun onErrorOccurred(error: WsError) {
        SdkLogger.info("ZMRemoteDataSource", "onErrorOccurred error - $error")
        FeatureLogger.logMessage(
            "ERROR_OCCURRED",
            error.message
        )
        resetConnection()
    }

    private fun updateSessionParamsAndReconnect(onlyParams: Boolean = false) {
        scope.launch {
            updateSessionParams().collect {
                when (it) {
                    is Result2.Failure -> {
                        logFailure(
                            "Update session params Failed : ", it.errorMessage.message,
                            FeatureLogger, LogLevel.FAILURE, "GET_AUTH_PARAM_API"
                        )
                        // Retries only while online; offline, the state is set to DISCONNECTED so
                        // observeInternetState restarts the socket once the network comes back.
                        if (isInternetAvailable.value) {
                            scheduleRetry(WsError.ServerError(it.errorMessage)) {
                                updateSessionParamsAndReconnect(onlyParams)
                            }
                        } else {
                            connectionState.value = ConnectionState.DISCONNECTED
                        }
                    }

                    is Result2.Success -> {
                        it.data.meetingParams.run {
                            FeatureLogger.logEvent(
                                LogLevel.SUCCESS,
                                "GET_AUTH_PARAM_API",
                                "Update session params Success: WsUrl = $wsUrl, ForceTurn = $forceTurn AcclEnabled = ${acclControlOrg || acclControlCountry}"
                            )
                            FeatureLogger.logMessage(
                                "RECEIVED_SERVERS",
                                "STUN SERVERS ${stunServers.urls} \n TURN SERVERS ${turnServers.urls} \n TURN_ACCL SERVERS ${turnAcclServers.urls}"
                            )
                            // Marks that the next socket close or failure must start a new socket,
                            // even if the normal started check would not.
                            isReconnectPending = true
                            // With onlyParams the current socket is kept and resumed; otherwise it
                            // is closed and a new one is opened by the close callback.
                            if (onlyParams) {
                                signalingHandler.resume()
                            } else reconnectWebSocket()
                        }
                    }


                }
            }
        }
    }

    private fun reconnectWebSocket() {
        if (!isStarted) return
        // onConnectionClosed is invoked only when no close is already under way, so a live socket
        // that is already closing is not handled twice.
        val isAlive = signalingHandler.isConnected()
        var message = "Websocket close triggered  is websocket alive - $isAlive"
        if (isAlive) {
            val isCloseInitiated = signalingHandler.isCloseInitiated()
            if (!isCloseInitiated) onConnectionClosed()
            message += " isCloseInitiated $isCloseInitiated"
        } else onConnectionClosed()
        FeatureLogger.log(LogLevel.INFO, "WS_CONNECTION_CLOSE_TRIGGERED", message)
    }

    private fun updateSessionParams(): Flow<Result2<SessionParamsResponse>> {
        val sessionInfo = requireSessionInfo()
        val user = sessionInfo.user
        val meeting = sessionInfo.meeting
        // Hosts request AUTH_PARAM and everyone else PARAM. A missing token is sent as an empty
        // string.
        return RecordingFetcher(meetingsDataManager).fetch(
            ServerTokenParams(
                meeting.meetingKey,
                if (user.role.isHost()) AuthParamType.AUTH_PARAM else AuthParamType.PARAM,
                user.token ?: ""
            )
        ).onEach {
            when (it) {
                is Result2.Failure -> {
                    // Only domain errors tear the connection down here; other failures are left to
                    // the collector's retry logic.
                    if (it.errorMessage.errorType is DomainError) {
                        onDomainErrorReceived(it.errorMessage)
                    }
                }

                is Result2.Success -> {
                    // The fetched params are stamped with this client's id before being handed on.
                    onUpdateSessionParams(it.data.meetingParams.copy(
                        clientId = sessionInfo.client.clientId
                    ))
                }
            }
        }
    }


    internal fun connect(): MeetingResult<Unit> {
        return runCatching {
            // isStarted must be set before startWebSocket, which returns early without it.
            isStarted = true
            startWebSocket()
            observeInternetState()
            // These repositories are fetched after the socket starts, so Q&A callbacks that use
            // mediaHandler!! depend on this call having completed.
            recorder = MeetingInjection.requireMeetingRepository()
            mediaHandler = MeetingInjection.requireQaRepository()
        }.toResultOf()
    }

    companion object {
        const val WEBSOCKET_TAG = "WebSocket"
        const val MAX_FAILURE_COUNT = 8
        const val MAX_RETRY_COUNT = 8
        const val RETRY_LIMIT = 3
    }

    // Runs the block right away as long as the retry budget is not used up.
    private fun scheduleRetry(error: WsError, block: () -> Unit) {
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++
            block()
        }
    }

    /**
     * Like the other send methods, this fails with AppServerNotConnectedError unless the socket is
     * CONNECTED.
     */
    fun sendPing(): MeetingResult<Unit> {
        if (connectionState.value == ConnectionState.CONNECTED) {
           signalingHandler.ping()
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    override fun onConnectionReady() {

    }

    override fun onSignalingMessage(message: String) {

    }

    override fun onAnswer(answer: i0_2) {

    }

    override fun onJsonMessage(json: String) {

    }

    /**
     * Launched on the SDK scope so callers never block; the event waits there until getEvents is
     * collected.
     */
    fun sendMeetingEvents(event: WebinarEvent) {
        MeetingSdk.getInstance().getSdkScope().launch {
            eventFlow.send(event)
        }
    }


    override fun onAttendeeAdded(meetingAttendee: MeetingAttendee) {

    }

    internal fun observeInternetState() {
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            isInternetAvailable.collect {
                // Restarts only from DISCONNECTED. CLOSED, which is set by resetConnection, is
                // never restarted here.
                if (isActive && isStarted && it &&
                    connectionState.value == ConnectionState.DISCONNECTED
                ) {
                    startWebSocket()
                }
            }
        }
    }

    internal fun observeWSState() {
        wsStateJob?.cancel()
        wsStateJob = scope.launch {
            connectionState.collect {
                // A socket disconnect ends the whiteboard session locally; onWhiteboardStopped
                // then cancels this watcher.
                if (isActive && it == ConnectionState.DISCONNECTED) {
                    onWhiteboardStopped(null, false)
                }
            }
        }
    }

    internal fun resetConnection() {
        // Clearing isStarted stops the close and failure callbacks and the network watcher from
        // opening a new socket.
        isStarted = false
        connectionState.value = ConnectionState.CLOSED
        reconnectJob?.cancel()
        wsStateJob?.cancel()
        // The handler is lateinit and is set only once startWebSocket has created a socket.
        if (::signalingHandler.isInitialized) {
            signalingHandler.close()
            signalingHandler.isCloseInitiated()
        }
    }

    override fun onAttendeeUpdated(meetingAttendee: MeetingAttendee) {
        // A known attendee is replaced in place with the active-speaker flag cleared; an unknown
        // one is appended.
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

    override fun onAttendeeRemoved(clientId: String, boRoomNo: String, reason: String) {
        val indexToRemove = attendees.value.indexOfFirst { it.clientId == clientId }
        if (indexToRemove != -1) {
            attendees.update {
                it.toMutableList().apply { removeAt(indexToRemove) }
            }
        }
    }

    override fun onAttendeeStateChanged(attendeeStateParams: ZconAttendeeStateParams) {
        val sessionInfo = requireSessionInfo()
        attendeeStateParams.states.forEach { attendeeState ->
            val index = attendees.value.indexOfFirst { it.clientId == attendeeState.clientId }
            if (index != -1) {
                // For the local client on a PHONE device, any non-empty audio value skips the
                // whole update for that entry, while the other entries are still applied.
                if (attendeeState.clientId == sessionInfo.client.clientId && attendeeState.device == "PHONE") {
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

                // Only the local client's entry drives the exposed mute state; "TRUE" means muted.
                if (attendeeState.clientId == sessionInfo.client.clientId) {
                    muteState.value = attendeeState.muted == "TRUE"
                }
            }
        }
    }

    override fun onAttendeeStateChanged(attendeeState: ZconAttendeeState, refreshAll: Boolean) {
        val index = attendees.value.indexOfFirst { it.clientId == attendeeState.clientId }
        if (index != -1) {
            // ignore phone audio state updates for the local attendee
            if (attendeeState.clientId == requireSessionInfo().client.clientId && attendeeState.device == "PHONE") {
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

    fun getAttendeeEvents(): Flow<MeetingAttendee> = attendeeEvents.receiveAsFlow()

    internal fun getAttendees(): StateFlow<List<MeetingAttendee>> = attendees.asStateFlow()

    internal fun getEvents(): Flow<WebinarEvent> = events

    internal fun getSessionParams(): Map<String, String>? = sessionParams

    internal fun getMuteState(): StateFlow<Boolean> = muteState.asStateFlow()

    fun getScope(): CoroutineScope {
        return scope
    }

    /**
     * Each field is taken from the state when present and non-empty, and kept from the current
     * attendee otherwise.
     */
    fun MeetingAttendee.updateAttendeeState(
        state: ZconAttendeeState,
        refreshAll: Boolean = false
    ): MeetingAttendee {

        // hasAudio is always false for the local attendee; for others it is true when the audio
        // state is either "UNMUTE" or "MUTE".
        val updatesAudio = if (isLocal) false
        else if (state.audio.isNullOrEmpty()) hasAudio
        else state.audio == "UNMUTE" || state.audio == "MUTE"

        val updatesVideo = if (!state.video.isNullOrEmpty()) state.video == "UNMUTE"
        else isVideoOn

        // On a full refresh hasVideo is kept even when a video value arrives.
        val updatesRts = if (!state.video.isNullOrEmpty() && !refreshAll) {
            state.video == "UNMUTE" || state.video == "MUTE"
        } else hasVideo

        val updatesMute = if (!state.muted.isNullOrEmpty()) state.muted == "TRUE"
        else isMuted
        val isAudioUnmuted = if (!state.audio.isNullOrEmpty()) state.audio == "UNMUTE"
        else isAudioOn

        val systemMuted = if (!state.systemMute.isNullOrEmpty()) state.systemMute == "SYSTEM_MUTE"
        else isSystemMuted

        val updatedDeviceType = if (!state.device.isNullOrEmpty()) DeviceType.fromValue(state.device!!)
        else deviceType

        // joinedDuration is an elapsed time. For example, 5000 at a clock of 100000 gives a
        // joinedTime of 95000.
        val updatedJoinedTime = if (state.joinedDuration != null) System.currentTimeMillis() - state.joinedDuration!!
        else joinedTime

        return copy(
            deviceType = updatedDeviceType,
            joinedTime = updatedJoinedTime,
            isAudioOn = isAudioUnmuted,
            isVideoOn = updatesVideo,
            isMuted = updatesMute,
            isSystemMuted = systemMuted,
            hasAudio = updatesAudio,
            hasVideo = updatesRts
        )
    }

    fun sendEmoji(emojiCode: String, emojiSize: Int): MeetingResult<Unit> {

        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.emoji(emojiCode,emojiSize)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    override fun onClientMuted(clientId: String, muted: Boolean) {

    }

    override fun onEmojiList(emojiList: List<ZconLiveEmoji>) {
        sendMeetingEvents(WebinarEvent.LiveEmojiReceived(emojiList))
    }

    override fun onMeetingState(meetingState: SignalingConstants.ConnectionState2) {

    }

    /**
     * The local client id is always kept, so the local attendee is never removed even when the
     * server list leaves it out.
     */
    override fun onParticipants(participants: List<MeetingAttendee>) {
        val idsToCompare: Set<String> =
            participants.map { it.clientId }.toSet().plus(requireSessionInfo().client.clientId)
        val currentAttendeeClientIds: List<String> = attendees.value.map { it.clientId }
        val idsToRemove = currentAttendeeClientIds.filter { it !in idsToCompare }
        idsToRemove.forEach {
            onAttendeeRemoved(it, "", "")
        }
        val localAttendee = attendees.value.firstOrNull { it.isLocal }
        // The list becomes the server's participants with the previous local attendee appended, so
        // server order wins and the local entry comes last.
        attendees.update {
            participants.toMutableList().apply {
                localAttendee?.let { add(it) }
            }
        }
    }

    override fun onPollAdded() {
        sendMeetingEvents(WebinarEvent.PollAdded)
    }

    override fun onPollResult(pollId: String) {
        sendMeetingEvents(WebinarEvent.PollResultUpdate(pollId, true))
    }

    override fun onPollStarted(pollId: String) {
        sendMeetingEvents(WebinarEvent.PollStarted(pollId))
    }

    override fun onPollStopped(pollId: String) {
        sendMeetingEvents(WebinarEvent.PollResultUpdate(pollId,false))
    }

    override fun onQuestionReceived(questionData: i0_2) {
        sendMeetingEvents(WebinarEvent.QuestionReceived(questionData))
    }

    override fun onQaBroadcast(message: String, userId: String) {
        sendMeetingEvents(WebinarEvent.QABroadcastMessageReceived(message,userId))
    }

    override fun onScreenShareRequest(request: ScreenShareRequest) {

    }

    override fun onSdp(
        sdp: String,
        currentPublishers: List<String>,
        subscribed: List<String>,
        unSubscribed: List<String>
    ) {

    }

    override fun onSessionEvent(type: SessionEvent) {

    }

    override fun onScreenShareState(screenShareState: d_2?) {

    }

    override fun onVideo(video: VideoSettings) {

    }

    override fun onClientId(clientId: String) {

    }

    override fun onClientIdList(clientIdList: List<String>) {

    }

    override fun onCode(code: String) {

    }

    override fun onKnockRequests(knockIds: List<String>) {

    }

    override fun onSpeakers(speakers: String?) {

    }

    override fun onParticipantsList(participants: List<KnockingParticipant>) {

    }

    override fun onLoginSuccess(loginResponse: SessionLoginResponse) {
        signalingHandler.onLoginDone()
        FeatureLogger.log(
            LogLevel.SUCCESS,
            "WSS_LOGIN_SUCCESS",
            "Websocket connection Success - $loginResponse"
        )

        // A successful login restores the full retry budget for scheduleRetry.
        retryCount = 0
        val sessionInfo = requireSessionInfo()
        // serverTime is preferred over loginTime. For example, with the clock at 100000 ms and
        // serverTime 40000, joinedTime is 60000.
        val joinedTime  = System.currentTimeMillis() - (loginResponse.serverTime ?: loginResponse.loginTime)
        // This is a compare-and-set loop: if another update changed the attendee list since it was
        // read, the local attendee is rebuilt against the new list and the append is tried again,
        // so no concurrent change is lost. The mute state and the attendee event are repeated on
        // each pass.
        do {
            val old = attendees.value
            val interviewee = MeetingAttendee(
                name = sessionInfo.user.name,
                clientId = sessionInfo.client.clientId,
                role = sessionInfo.user.role,
                preferences = AttendeePreferences(false, isEnabled = true),
                isLocal = true,
                deviceType = DeviceType.fromValue(ClientConfig.deviceType),
                joinedTime = joinedTime,
                isAudioOn = sessionInfo.user.audio.isEnabled,
                isVideoOn = sessionInfo.user.video.isEnabled,
                isMuted = loginResponse.attendeeSettings.isMuted == true,
                userId = loginResponse.userId,
                isJoined = true,
                hasAudio = false,
                hasVideo = false,
                contactsUrl = buildContactsUrl(loginResponse.userId)
            )
            muteState.value = interviewee.isMuted

            scope.launch {
                attendeeEvents.send(interviewee)
            }

            // The recording restriction is forwarded only once, after the local attendee is
            // actually added.
            if (attendees.compareAndSet(old, old + interviewee)) {
                recorder?.onEvent(
                    "RECORDING_RESTRICTION_ON",
                    loginResponse.meetingSettings.recordingRestriction
                )
                return
            }
        } while (true)
    }

    override fun onSessionTypeSet(sessionType: d_2?) {

    }

    override fun onClientSession(session: String?, clientId: String) {

    }

    override fun onMessage(msg: i0_2) {

    }

    override fun onPresenterStatus(type: PresenterStatus) {

    }

    override fun onReady() {

    }

    override fun onSignalingConnectionClosed(uniqueId: String?) {
        SdkLogger.debug(WEBSOCKET_TAG, "onSignalingConnectionClosed  uniqueId - $uniqueId")
        FeatureLogger.log(
            LogLevel.INFO, "WS_CONNECTION_CLOSED",
            "Websocket connection Closed, WebsocketID- $uniqueId"
        )
        // The handler is closed before restarting so the old socket's callbacks stop.
        signalingHandler.close()
        connectionState.value = ConnectionState.DISCONNECTED
        isOpened = false
        if (isReconnectPending) {
            isReconnectPending = false
            startWebSocket()
            return
        }
        if (isStarted) startWebSocket()
    }
    private var websocketId: String = ""

    override fun onSocketOpened(uniqueId: String) {
        FeatureLogger.log(
            LogLevel.INFO, "WS_CONNECTION_OPENED",
            "WebSocket opened, WebSocket Id - $uniqueId"
        )
        websocketId = uniqueId
        // The state turns CONNECTED on open, before login completes, so the send methods below may
        // go out before the login is acknowledged.
        signalingHandler.start(sendLogin = true)
        connectionState.value = ConnectionState.CONNECTED
        isOpened = true
    }

    override fun onBinary(binary: ByteArray?) {

    }

    override fun onClientRemoved(clientId: String) {

    }

    override fun onLayoutChanged(layoutName: String) {

    }

    override fun onSignalingConnectionFailure(
        data: Throwable?,
        response: String?,
        diffTime: Long,
        uniqueId: String
    ) {
        // The state drops to DISCONNECTED before the id check, so a failure from an older socket
        // still flips the state, but only the current socket's failure goes on to count, close and
        // restart.
        connectionState.value = ConnectionState.DISCONNECTED
        if (websocketId != uniqueId) return

        SdkLogger.error(WEBSOCKET_TAG, "onSignalingConnectionFailure response $response", data)
        val hasInternet = isInternetAvailable.value
        val hasInternetString = "hasInternet-$hasInternet"
        val message = data?.message
        val diffTimeString =
            if (diffTime != -1L) " last message diff $diffTime ms" else " Websocket ID: ${uniqueId}isMsConnectionAlive - $isStarted"
        FeatureLogger.log(
            LogLevel.FAILURE,
            "WSS_CONNECT_FAILURE",
            "$hasInternetString WS Failed $message$diffTimeString"
        )
        signalingHandler.close()
        // Only failures before the socket ever opened are counted. The third one refreshes the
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
        // A pending reconnect from a params refresh takes priority and is cleared, so it fires
        // exactly once; otherwise the socket is restarted only while the source is still started.
        isOpened = false
        if (isReconnectPending) {
            isReconnectPending = false
            startWebSocket()
            return
        }
        if (isStarted) startWebSocket()
    }

    override fun onMeetingEvent(type: SignalingConstants.MediaSource2, from: String?, active: Boolean) {
        if (type == SignalingConstants.MediaSource2.HAND_RISE) {
            sendHandRaise(active)
        }
    }

    /**
     * Reconnects through the handler itself, without changing connectionState here.
     */
    override fun onIdleConnection() {
        FeatureLogger.log(
            LogLevel.INFO,
            "RECONNECTION_DUE_TO_IDLE_CONNECTION",
            "No message received for 30 seconds"
        )
        signalingHandler.reconnect()
    }

    override fun onJsonReceived(json: i0_2) {

    }

    override fun onEnd() {

    }

    override fun onFrom(from: String) {

    }

    override fun onCleared() {

    }

    override fun onAudioStateChanged(isActive: Boolean) {

    }

    override fun onErrorCode(error: SignalingConstants.ErrorCode2) {

    }

    override fun onLoginFailed(error: LoginFailError) {
        FeatureLogger.log(LogLevel.FAILURE, "WSS_LOGIN_FAILURE", "WS Error Code: $error")
        val wsError = WsError.LoginError(error)
        when (error) {
            // Server-side login rejections trigger a budgeted reconnect; states that signal an
            // existing or replaced login are ignored.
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

    override fun onAnonymousQAStatusChanged(enable: Boolean) {
        // mediaHandler is set in connect(); these calls expect connect() to have run.
        scope.launch(l1_2.c()) {
            QaEnabler(
                enable,
                mediaHandler!!
            ).setEnabled()
        }
    }

    override fun onRecordingState(recordingState: SignalingConstants.RecordingState, initiator: String?) {

    }

    override fun onShowQuestionsToAllUpdated() {
        scope.launch(l1_2.c()) { ClearQaUseCase(
            mediaHandler!!
        ).clearQa() }
    }

    override fun onWhiteboardStarted(url: String?) {
        observeWSState()
        sendMeetingEvents(WebinarEvent.WhiteboardStarted(url ?: ""))

    }

    override fun onWhiteboardStopped(url: String?, forEveryone: Boolean) {
        wsStateJob?.cancel()
        sendMeetingEvents(WebinarEvent.WhiteboardStopped(url ?: "", forEveryone))
    }

    internal fun sendMuteClient(clientId: String, isCoHost: Boolean = false): MeetingResult<Unit>  {

        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.muteClient(clientId,isCoHost)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    /**
     * Sends regardless of connection state once a socket has been created.
     */
    internal fun sendAudioState(isUnmute: Boolean) {
        if (::signalingHandler.isInitialized) {
            signalingHandler.audioState(isUnmute)
        }
    }

    internal fun sendUnmuteRequest(participantClientId: String): MeetingResult<Unit>  {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.unmuteRequest(participantClientId)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    internal fun sendHandRaise(isActive: Boolean) : MeetingResult<Unit> {
      if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.sendEvent(SignalingConstants.MediaSource2.HAND_RISE,isActive)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    internal fun sendResume() {
        if (::signalingHandler.isInitialized) {
            signalingHandler.resume()
        }
    }

    internal fun sendRoleChange(fromId: String,fromRole: String) : MeetingResult<Unit>  {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.changeRole(fromId,fromRole)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    internal fun sendRename(isMe : Boolean = false,toClientId: String,newName: String) : MeetingResult<Unit> {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.rename(isMe,toClientId,newName)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    internal fun sendSignal(
        fromId: String,
        toId: String,
        fromRole: String,
        toRole: String,
        type: String
    ): MeetingResult<Unit> {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.signal(fromId,toId,fromRole,toRole,type)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    internal fun sendChatMessage(message: String): MeetingResult<Unit> {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.chat(message)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    internal fun sendQuestion(questionId: String,question: String,questionedBy:String,questionedById:String,time:String,anonymous:Boolean): MeetingResult<Unit>   {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.question(questionId,question,questionedBy,questionedById,time,anonymous)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    internal fun sendPollStatus(pollId: String, value: Boolean) : MeetingResult<Unit>{
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.pollStatus(pollId,value)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    internal fun sendVideoToggle(): MeetingResult<Unit>   {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.toggleVideo(true)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }

    internal fun sendPromoteClient(toClientId: String): MeetingResult<Unit> {
        if (connectionState.value == ConnectionState.CONNECTED) {
            signalingHandler.promote(toClientId)
            return MeetingResult.Success(Unit)
        }
        return MeetingResult.Failure(MeetingError2.AppServerNotConnectedError)
    }
}
