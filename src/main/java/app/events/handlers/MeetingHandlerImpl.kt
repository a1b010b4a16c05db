package app.events.handlers

import android.content.Context
import app.exceptions.RetryInfo
import app.flow.MutableDataFlow
import app.meeting.api.MeetingUrls
import app.meeting.BottomViewHandler
import app.meeting.api2.DiagonalPointCalculator
import app.meeting.api2.MeetingAPIDataSource
import app.session.model.AudioRoute
import app.audio2.SdkLogger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.meeting.request.MeetingAccessRequest
import app.meeting.request.RecordingUseCase
import app.meeting.request.ChatParamsRequest
import app.meeting.request.SessionStatus
import app.meeting.request.UserType
import app.event.MeetingEvent
import app.context.AppContextHolder
import app.context.getOrCreateMeetingClient
import app.meeting3.MeetingsRemoteConfigs
import app.meeting4.MeetingsClientImpl
import auth.MeetingDomainResolver
import meeting.MeetingAction
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import app.network3.AuthenticationServiceProvider
import app.network3.Result2
import app.route.ShortCode
import app.session.SessionConfig
import app.session.model.ConferenceType
import app.video.VideoSettings
import auth.ApiClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import meeting.AvailableFeatures
import meeting.CallRole
import app.session.model.ParticipantRole
import meeting.MeetingCustomActions
import meeting.MeetingData
import meeting.RtcpData
import meeting.SessionState
import meeting.RestrictionState
import meeting.injection.MeetingInjection
import meeting.model.SessionInfo2
import meeting.result.MeetingError
import meeting.result.MeetingError2
import meeting.result.MeetingResult
import meeting.result.onSuccess
import meeting.mapper.toMeetingData
import meeting.toExpiryState
import network.HttpClientProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import session.view.MeetingFlow

/**
 * The meeting SDK's implementation (MeetingComponents builds it when MeetingSdk.initialize runs at the
 * app's start). Starting a meeting asks the meeting server's session API to open the session (an instant
 * one, or the scheduled one under its key) and keeps what the server answered; leaving tells the server,
 * and a meeting this SDK started is ended with it. Joining checks the key through the meeting API and
 * tells the session API of the join (as an attendee, not the host), keeping the session as a start does.
 * The media and the in-session calls belong to the RTC client, which is not set up from here: those calls
 * answer that the client is not initialised. A start or join builds the session's meeting repository
 * (MeetingInjection, which the preview and in-meeting screens read) and hands it the session's details (its token, RTC
 * credentials and media parameters), then opens the session screen (SessionActivityV1); the session's end drops it.
 */
class MeetingHandlerImpl : MeetingSdk() {

    companion object {
        /** The instance initMeetingHandler made, until disposeMeetingHandler drops it. */
        var meetingSdk: MeetingHandlerImpl? = null

        private val mutex = Mutex()

        /** Shared by initMeetingHandler and disposeMeetingHandler, so the two never interleave. */
        fun getMutex(): Mutex = mutex

        /** The app's handle on the SDK of this run. */
        val handler = Handler

        /** The SDK of this run (the one MeetingSdk.initialize made), as this implementation. */
        val instance: MeetingHandlerImpl
            get() = MeetingSdk.getInstance() as MeetingHandlerImpl

        /** Whether the meeting keeps this member muted (the host's mute-all: the session's repository restricts its audio). */
        fun isServerMuted(): Boolean =
            runCatching { MeetingInjection.requireMeetingRepository().getRestrictionState() }.getOrNull() == RestrictionState.RESTRICTED_FOR_YOU

        /** Forgets the instance's session; the instance itself is dropped by the caller. */
        fun reset() {
            meetingSdk?.clearSession()
        }

        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** The role a meeting's join takes. */
        private const val ATTENDEE = "attendee"

        private const val TAG = "MeetingHandlerImpl"

        /**
         * What a live-stream viewer sends into the session once it has moved into it (the in-meeting view
         * model sends it after the in-session screen): the live-stream switch's feature, this user's name.
         */
        fun joinMessage(): String = JSONObject()
            .put("feature", "HLS_TO_ZVP")
            .put("type", "JOINED")
            .put("payload", JSONObject().put("displayName", instance.getDisplayName()))
            .toString()

        /** A fresh record of the meeting repository's reconnect attempts (none made yet). */
        fun getRetryPolicy(): RetryInfo = RetryInfo(0, null, null)

        /** The features the session's configuration allows (their defaults until a session sets them). */
        fun get(): AvailableFeatures = instance.getSessionConfigValue() ?: AvailableFeatures()

        /** Whether the session of this run is a webinar's (started or joined as one). */
        fun isWebinarRoom(): Boolean = instance.meetingFlow.isWebinarFlow()

        /** The code of the failure the session ended on (its ErrorOccurred state), 0 for none. */
        fun getErrorCode(): Long = ((instance.meetingState.value as? SessionState.ErrorOccurred)?.error?.code ?: 0).toLong()

        /** That failure's message, null for none. */
        fun getFailureReason(): String? = (instance.meetingState.value as? SessionState.ErrorOccurred)?.error?.message
    }

    object Handler {
        /** The SDK that MeetingSdk.initialize made at the start. */
        fun getSdk(): MeetingSdk = MeetingSdk.getInstance()

        fun stop() = getSdk().stop()

        fun isSessionActive(): Boolean = getSdk().isConnected()
    }

    /** A start or join sequence runs here, so closing the screen that began it does not cancel it. */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val attendeesFlow = MutableDataFlow<MeetingData>()
    private val meetingState = MutableStateFlow<SessionState>(SessionState.NotInitialized)

    private var displayName = ""
    private var meetingPassword = ""
    private var userName = ""
    private var region = ""
    private var duration: Long? = null
    private var joinLink: String? = null
    private var canSkipAuth = false
    private var muted = false
    private var micEnabled = true
    private var audioSettings = DiagonalPointCalculator()
    private var videoSettings = VideoSettings()
    private var meetingFlow = MeetingFlow.JOIN
    private var callState = MeetingFlow.JOIN
    private var privileges: SessionStatus? = null
    private lateinit var meetingStatus: ShortCode
    private var sessionConfig: AvailableFeatures? = null
    private var customActions: MeetingCustomActions? = null
    private val recording = false

    /** The key of the session the server opened for this SDK, and whether this SDK started it (as its host). */
    private var meetingKey: String? = null
    private var isHost = false
    private var authProvider: AuthenticationServiceProvider? = null

    /** The signed-in user's email a start named the presenter by. */
    private var userEmail = ""

    fun getUserEmail(): String = userEmail

    /** Shared material (the session's handouts) is offered when the session's features include it. */
    fun isMaterialShareEnabled(): Boolean = sessionConfig?.webinarHandout == true

    /** This member agreed to a shared whiteboard being view-only (its prompt then stays away for the session). */
    private var whiteBoardConsentAccepted = false

    fun isWhiteBoardConsentAccepted(): Boolean = whiteBoardConsentAccepted

    fun acceptWhiteBoardConsent() { whiteBoardConsentAccepted = true }

    /** The session's meeting repository runs its work here; the session's end cancels it. */
    private var sessionScope: CoroutineScope? = null

    private fun buildMeetingRepository(authProvider: AuthenticationServiceProvider, status: SessionStatus? = null) {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        sessionScope = scope
        val repository = MeetingInjection.initMeetingRepository(scope, authProvider)
        val dataSource = MeetingAPIDataSource(MeetingInjection.requireDataManager(), coroutineScope)
        val key = meetingKey ?: return
        val user = authProvider.getUserInfo()
        // The session's details (its conference, this user's token, the RTC credentials and media parameters) reach
        // the repository, which opens the session's in-session events with them. A start has no validation yet.
        scope.launch {
            val checked = status ?: (validateMeeting(key, displayName, null, canSkipAuth, authProvider) as? MeetingResult.Success)?.data
                ?: return@launch
            dataSource.sessionInfoFlow(checked, key, isHost, user?.zuid.orEmpty(), userEmail.ifEmpty { user?.email.orEmpty() }, displayName,
                meetingPassword, joinLink, !audioSettings.muteOnJoin, videoSettings.videoOnJoin,
                if (audioSettings.speakerOn) AudioRoute.SPEAKER_PHONE else AudioRoute.EARPIECE)
                .catch { SdkLogger.log(TAG, "Session details not fetched: ${it.message}") }
                .collect {
                    if (it is Result2.Success) {
                        repository.updateSessionInfo(it.response)
                        // The session's features are its meeting's plan, as the details carry it (isMaterialShareEnabled reads it).
                        it.response.meetingDetails.featureAvailability?.let { plan -> sessionConfig = plan.toExpiryState() }
                        // This user's role in the session (the repository's call role, its own member's): a start's is
                        // the host's, a join's the one its media parameters name.
                        val role = if (isHost) CallRole.PRIMARY_ADMIN else when (ParticipantRole.fromValue(it.response.sessionParams.role)) {
                            ParticipantRole.PRESENTER -> CallRole.PRIMARY_ADMIN
                            ParticipantRole.CO_HOST -> CallRole.SECONDARY_ADMIN
                            ParticipantRole.PARTICIPANT -> CallRole.PARTICIPANT
                        }
                        repository.createMeetingDetails(key, it.response.sessionKey, it.response.sessionParams.clientid, displayName,
                            userEmail, it.response.tokenParams.token, role, meetingFlow.isWebinarFlow())
                        // The app follows the session by these (its return-to-meeting state, the chat details).
                        attendeesFlow.value = it.response.meetingDetails.toMeetingData(startedTime = System.currentTimeMillis())
                        // The RTC client opens the session's conference with its RTC credentials, at the meeting's server, as
                        // this host app; a start's as its host.
                        it.response.meetingDetails.rtcpDetails?.let { credentials ->
                            (getOrCreateMeetingClient() as? MeetingsClientImpl)?.remoteConfigs = MeetingsRemoteConfigs(MeetingDomainResolver.getDomain(key),
                                authProvider.getAppName(), null, AppContextHolder.applicationContext.packageName,
                                if (isHost) MeetingsRemoteConfigs.MeetingAction.START else MeetingsRemoteConfigs.MeetingAction.JOIN)
                            repository.initMeeting(credentials, key, displayName, if (isHost) MeetingAction.START else MeetingAction.JOIN,
                                it.response.sessionKey, if (isHost) UserType.PRESENTER else UserType.PARTICIPANT, it.response.tokenParams.token)
                        }
                    }
                }
        }
    }

    private fun clearSession() {
        meetingKey = null
        isHost = false
        joinLink = null
        duration = null
        userEmail = "" // the next start or join names its own (a join after a start took the start's)
        attendeesFlow.value = null
        whiteBoardConsentAccepted = false
        MeetingInjection.clear()
        sessionScope?.cancel()
        sessionScope = null
    }

    /**
     * Sends [body] to the session API with [method] and hands back the session the server answered, or the
     * failure: the server's error message, or the network's.
     */
    private suspend fun callSessionApi(
        method: String,
        query: String,
        body: JSONObject?,
        authProvider: AuthenticationServiceProvider?,
        skipAuth: Boolean
    ): MeetingResult<JSONObject> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(ApiClientHolder.domain().trimEnd('/') + MeetingUrls.sessionUrl + query)
                .method(method, body?.toString()?.toRequestBody(JSON))
            if (!skipAuth) authProvider?.getHeaders("API_HEADERS")?.forEach { (name, value) -> request.header(name, value) }
            HttpClientProvider.getHttpClient().newCall(request.build()).execute().use { response ->
                val reply = JSONObject(response.body?.string().orEmpty().ifBlank { "{}" })
                val session = reply.optJSONObject("session")
                if (response.isSuccessful && session != null) {
                    MeetingResult.Success(session)
                } else {
                    val message = reply.optJSONObject("error")?.optString("message") ?: response.message
                    MeetingResult.Failure(MeetingError2(MeetingError.MeetingCommonAPIError, message, response.code))
                }
            }
        } catch (e: Exception) {
            MeetingResult.Failure(e)
        }
    }

    /**
     * Opens the session through the session API and keeps it as this SDK's: the server's key, join link,
     * password and duration. The media would start next, through the RTC client.
     */
    private suspend fun startSession(
        session: JSONObject,
        flow: MeetingFlow,
        userName: String?,
        passcode: String?,
        authProvider: AuthenticationServiceProvider,
        customActions: MeetingCustomActions?,
        skipAuth: Boolean
    ): MeetingResult<Unit> {
        if (meetingKey != null) return MeetingResult.Failure(MeetingError2.AlreadyInMeetingError)
        meetingState.value = SessionState.Fetching
        return when (val result = callSessionApi("POST", "", JSONObject().put("session", session), authProvider, skipAuth)) {
            is MeetingResult.Success -> {
                val started = result.data
                meetingKey = started.optString("meetingKey").ifEmpty { started.optString("meetingkey") }
                isHost = true
                this.authProvider = authProvider
                canSkipAuth = skipAuth
                meetingFlow = flow
                callState = flow
                this.customActions = customActions
                userName?.let { this.userName = it; displayName = it }
                meetingPassword = passcode?.ifEmpty { null } ?: started.optString("password")
                joinLink = started.optString("joinLink").ifEmpty { null }
                duration = started.optString("duration").toLongOrNull()
                buildMeetingRepository(authProvider)
                meetingState.value = SessionState.Initialized
                // The session's screen opens on the session (its pre-join page first).
                SessionActivityV1.start(AppContextHolder.applicationContext)
                MeetingResult.Success(Unit)
            }
            is MeetingResult.Failure -> {
                meetingState.value = SessionState.ErrorOccurred(result.error)
                result
            }
        }
    }

    /**
     * Joins the session under [key] (or the one a participant [token] was issued for) as [role]: the key is checked
     * through the meeting API first (an unknown key fails as it answers), then the session API is told of the join
     * with the name (the one given, else the one set, else the signed-in user's) and password; the session it answered
     * is kept as this SDK's, which is not its host.
     */
    private suspend fun joinSession(
        key: String?,
        token: String?,
        flow: MeetingFlow,
        userName: String?,
        passcode: String?,
        role: String,
        authProvider: AuthenticationServiceProvider?,
        customActions: MeetingCustomActions?,
        skipAuth: Boolean,
        link: String?
    ): MeetingResult<Unit> {
        if (meetingKey != null) return MeetingResult.Failure(MeetingError2.AlreadyInMeetingError)
        meetingState.value = SessionState.Fetching
        val name = userName ?: displayName.ifEmpty { authProvider?.getUserInfo()?.name ?: this.userName }
        val checked = if (key != null && authProvider != null) validateMeeting(key, name, passcode, skipAuth, authProvider) else null
        val joined = checked as? MeetingResult.Failure ?: callSessionApi("PUT", "", JSONObject().put("session", JSONObject()
            .put("meetingKey", key).put("token", token).put("name", name).put("password", passcode.orEmpty()).put("role", role)),
            authProvider, skipAuth)
        return when (joined) {
            is MeetingResult.Success -> {
                val session = joined.data
                meetingKey = session.optString("meetingKey")
                isHost = false
                authProvider?.let { this.authProvider = it }
                canSkipAuth = skipAuth
                meetingFlow = flow
                callState = flow
                this.customActions = customActions
                this.userName = name
                displayName = name
                meetingPassword = passcode.orEmpty()
                joinLink = link?.ifEmpty { null } ?: session.optString("joinLink").ifEmpty { null }
                duration = session.optString("duration").toLongOrNull()
                (checked as? MeetingResult.Success)?.let { privileges = it.data }
                this.authProvider?.let { buildMeetingRepository(it, (checked as? MeetingResult.Success)?.data) }
                meetingState.value = SessionState.Initialized
                // The session's screen opens on the session (its pre-join page first).
                SessionActivityV1.start(AppContextHolder.applicationContext)
                MeetingResult.Success(Unit)
            }
            is MeetingResult.Failure -> {
                meetingState.value = SessionState.ErrorOccurred(joined.error)
                joined
            }
        }
    }

    private fun clientNotInitialized() = MeetingResult.Failure(MeetingError2.MeetingsClientNotInitializedError)

    override fun getAttendeesFlow(): MutableDataFlow<MeetingData> = attendeesFlow

    override fun isAudioMuted(): Boolean = muted

    override fun isVideoOn(): Boolean = videoSettings.videoOnJoin

    override suspend fun validateMeetingId(
        meetingId: String,
        userName: String?,
        skipAuth: Boolean,
        authProvider: AuthenticationServiceProvider
    ): MeetingResult<SessionStatus>? = validateMeeting(meetingId, userName, null, skipAuth, authProvider)

    @Deprecated("Use joinMeetingV1")
    override suspend fun joinMeeting(
        context: Context,
        meetingNumber: String,
        userName: String,
        passcode: String?,
        email: String,
        authProvider: AuthenticationServiceProvider,
        accessToken: String,
        firstName: String,
        lastName: String,
        region: String,
        customActions: MeetingCustomActions?,
        launcherClass: Class<*>?,
        sessionConfig: SessionConfig?,
        skipPreview: Boolean,
        skipAuth: Boolean
    ): MeetingResult<Unit>? {
        this.region = region
        userEmail = email
        return joinSession(meetingNumber, null, MeetingFlow.JOIN, userName, passcode, ATTENDEE, authProvider, customActions, skipAuth, null)
    }

    override suspend fun joinMeetingV1(
        context: Context,
        meetingNumber: String,
        userName: String?,
        passcode: String?,
        token: String?,
        skipAuth: Boolean,
        authProvider: AuthenticationServiceProvider,
        info: AdditionalInfo?
    ): MeetingResult<Unit>? = joinSession(meetingNumber, null, MeetingFlow.JOIN, userName, passcode, ATTENDEE, authProvider,
        info?.customActions, skipAuth || info?.canSkipAuthParam == true, info?.joinLink)

    override suspend fun joinWebinar(
        context: Context,
        meetingNumber: String,
        userName: String,
        passcode: String?,
        email: String,
        accessToken: String,
        authProvider: AuthenticationServiceProvider,
        firstName: String,
        lastName: String,
        region: String,
        webinarTitle: String,
        customActions: MeetingCustomActions?,
        launcherClass: Class<*>?,
        callRole: CallRole,
        shortCode: ShortCode?,
        sessionConfig: SessionConfig?,
        skipPreview: Boolean,
        onMessage: (String) -> Unit
    ): MeetingResult<Unit>? {
        this.region = region
        userEmail = email
        // The name the webinar was joined under is handed back (the app stores it).
        return joinSession(meetingNumber, null, MeetingFlow.WEBINAR_JOIN, userName, passcode, callRole.value, authProvider, customActions,
            false, joinLink).onSuccess { onMessage(displayName) }
    }

    /** Joins the session a participant token was issued for (a knock let in, a webinar registrant), as [userType]. */
    override suspend fun joinWithToken(token: String, userType: UserType, sessionInfo: SessionInfo2): MeetingResult<Unit>? =
        joinSession(null, token, callState, null, meetingPassword.ifEmpty { null }, userType.type, authProvider, customActions, canSkipAuth, joinLink)

    /**
     * Tells the server this user leaves; a meeting this SDK started is ended with it. Without a session
     * there is nothing to leave.
     */
    override suspend fun leaveMeeting(): MeetingResult<Unit>? {
        val key = meetingKey ?: return MeetingResult.Failure(MeetingError2(MeetingError.MeetingIsNotActive(meetingState.value), "No meeting to leave"))
        val endForAll = isHost
        return when (val result = callSessionApi("DELETE", "?meetingKey=$key&end=$endForAll", null, authProvider, canSkipAuth)) {
            is MeetingResult.Success -> {
                clearSession()
                meetingState.value = if (endForAll) SessionState.EndedForAll(isTriggeredBySelf = true) else SessionState.EndedForYou()
                MeetingResult.Success(Unit)
            }
            is MeetingResult.Failure -> result
        }
    }

    override fun getDisplayName(): String = displayName

    /** The host app's actions for this session (its start's or join's customActions). */
    fun getListener(): MeetingCustomActions? = customActions

    override fun getDuration(): Long? = duration

    override fun getMeetingPassword(): String = meetingPassword

    override fun setDisplayName(name: String) { displayName = name }
    override fun setMeetingPassword(password: String) { meetingPassword = password }
    override fun setSessionConfig(features: AvailableFeatures?) { sessionConfig = features }
    override fun setJoinLink(link: String?) { joinLink = link }
    override fun setCanSkipAuthParam(value: Boolean) { canSkipAuth = value }
    override fun setAudioSettings(settings: DiagonalPointCalculator) { audioSettings = settings }
    override fun setVideoSettings(scope: VideoSettings) { videoSettings = scope }
    override fun setMeetingFlow(flow: MeetingFlow) { meetingFlow = flow }
    override fun setCallState(flow: MeetingFlow) { callState = flow }
    override fun setUserName(name: String) { userName = name }
    override fun setMuted(muted: Boolean) { this.muted = muted }
    override fun setRegion(region: String) { this.region = region }
    override fun setDuration(duration: Long?) { this.duration = duration }
    override fun setPrivileges(status: SessionStatus?) { privileges = status }
    override fun setMicEnabled(enabled: Boolean) { micEnabled = enabled }
    override fun setMeetingStatus(status: ShortCode) { meetingStatus = status }

    /** Drops this SDK's session without telling the server (the app's failed start and its clean-up). */
    override fun stop() {
        clearSession()
        meetingState.value = SessionState.NotInitialized
    }

    /** An instant meeting titled [subject]: the server gives its key. */
    @Deprecated("Use startNewMeetingV1")
    override suspend fun startNewMeeting(
        context: Context,
        meetingNumber: String,
        userName: String,
        passcode: String,
        region: String?,
        email: String,
        skipPreview: Boolean,
        authProvider: AuthenticationServiceProvider,
        firstName: String,
        lastName: String,
        subject: String,
        customActions: MeetingCustomActions?,
        launcherClass: Class<*>?,
        sessionConfig: SessionConfig?,
        skipAuth: Boolean
    ): MeetingResult<Unit>? {
        region?.let { this.region = it }
        userEmail = email
        val session = JSONObject().put("topic", subject).put("type", "meeting").put("presenterEmail", email)
        return startSession(session, MeetingFlow.START_NEW_MEETING, userName, passcode, authProvider, customActions, skipAuth)
    }

    override suspend fun startNewMeetingV1(
        context: Context,
        meetingNumber: String,
        userName: String,
        conferenceType: ConferenceType,
        authProvider: AuthenticationServiceProvider,
        info: AdditionalInfo?
    ): MeetingResult<Unit>? {
        val session = JSONObject().put("type", "meeting").put("isAudioOnly", conferenceType.isAudioConference())
        info?.joinLink?.let { joinLink = it }
        return startSession(session, MeetingFlow.START_NEW_MEETING, userName, null, authProvider, info?.customActions, info?.canSkipAuthParam ?: false)
    }

    /** The scheduled meeting under [meetingNumber], started. */
    @Deprecated("Use startScheduledMeetingV1")
    override suspend fun startScheduledMeeting(
        context: Context,
        meetingNumber: String,
        userName: String,
        passcode: String,
        email: String,
        token: String?,
        authProvider: AuthenticationServiceProvider,
        firstName: String,
        lastName: String,
        region: String,
        subject: String?,
        customActions: MeetingCustomActions?,
        launcherClass: Class<*>?,
        sessionConfig: SessionConfig?,
        skipPreview: Boolean,
        skipAuth: Boolean
    ): MeetingResult<Unit>? {
        this.region = region
        userEmail = email
        val session = JSONObject().put("meetingKey", meetingNumber)
        return startSession(session, MeetingFlow.START_SCHEDULED_MEETING, userName, passcode, authProvider, customActions, skipAuth)
    }

    override fun getMeetingRegion(): String = region

    /** Drops the session and every setting of this run. */
    override fun stopAll() {
        stop()
        customActions = null
        sessionConfig = null
        privileges = null
    }

    override suspend fun startScheduledMeetingV1(
        context: Context,
        meetingNumber: String,
        userName: String?,
        passcode: String?,
        token: String?,
        skipAuth: Boolean,
        authProvider: AuthenticationServiceProvider,
        info: AdditionalInfo?
    ): MeetingResult<Unit>? {
        val session = JSONObject().put("meetingKey", meetingNumber)
        info?.joinLink?.let { joinLink = it }
        return startSession(session, MeetingFlow.START_SCHEDULED_MEETING, userName, passcode, authProvider, info?.customActions, skipAuth)
    }

    override fun reset() = stopAll()

    override suspend fun refreshToken(): MeetingResult<Unit>? = clientNotInitialized()

    override suspend fun sendFeedback(rtcpData: RtcpData, sessionInfo: SessionInfo2): MeetingResult<Unit>? = clientNotInitialized()

    override suspend fun fetchAttendeeInfo(): MeetingResult<ChatParamsRequest>? = clientNotInitialized()

    override suspend fun sendReaction(reaction: MeetingEvent.HlsToZvp, sessionInfo: SessionInfo2): MeetingResult<Unit>? =
        clientNotInitialized()

    override suspend fun sendMessage(message: MeetingEvent.ZvpToHls, sessionInfo: SessionInfo2): MeetingResult<Unit>? =
        clientNotInitialized()

    override suspend fun validateMeeting(
        meetingNumber: String?,
        userName: String?,
        passcode: String?,
        skipAuth: Boolean,
        authProvider: AuthenticationServiceProvider
    ): MeetingResult<SessionStatus>? {
        val key = meetingNumber ?: meetingKey
            ?: return MeetingResult.Failure(MeetingError2(MeetingError.MeetingIsNotActive(meetingState.value), "No meeting to validate"))
        val check = RecordingUseCase(BottomViewHandler.createDataManager(authProvider, AppContextHolder.applicationContext))
        return when (val result = check(MeetingAccessRequest(key, alternateId = passcode, zuid = "")).first()) {
            is Result2.Success -> MeetingResult.Success(result.response)
            is Result2.Failure -> MeetingResult.Failure(MeetingError2(MeetingError.CustomError(result.errorMessage.error.toString()),
                result.errorMessage.message, cause = result.errorMessage))
        }
    }

    override suspend fun requestToken(meetingId: String, authProvider: AuthenticationServiceProvider): MeetingResult<SessionStatus>? =
        clientNotInitialized()

    override fun getCallStateValue(): MeetingFlow = callState

    override fun getMeetingStateFlow(): StateFlow<SessionState> = meetingState

    override fun getAudioSettings(): DiagonalPointCalculator = audioSettings

    override fun getVideoSettings(): VideoSettings = videoSettings

    override fun getPrivilegesValue(): SessionStatus? = privileges

    override fun getMeetingStatus(): ShortCode = meetingStatus

    override fun getSessionConfigValue(): AvailableFeatures? = sessionConfig

    override fun getJoinLink(): String? = joinLink

    override fun getUserName(): String = userName

    override fun isRecording(): Boolean = recording

    override fun getCustomActions(): MeetingCustomActions? = customActions

    /** A session the server opened for this SDK is held. */
    override fun isConnected(): Boolean = meetingKey != null
}
