package meeting.session.presenter

import app.meeting.api.AnalyticsLogger
import app.meeting.request.ClassUseCase
import app.meeting.request.IxvaLorInfo
import app.meeting.request.IxvaLorRequest
import app.meeting.request.MeetingAccessRequest
import app.meeting.request.MeetingDetailsResponse
import app.meeting.request.MeetingFetchUseCase
import app.meeting.request.MeetingJoinUseCase
import app.meeting.request.MeetingKeyUseCase
import app.meeting.request.MeetingParamsState
import app.meeting.request.ParticipantTokenResponse
import app.meeting.request.RecordingFetcher
import app.meeting.request.RecordingUseCase
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.SessionUseCase2
import app.meetings.data.MeetingsDataManager
import app.network3.Result2
import app.network3.RoomState
import app.session.model.AudioRoute
import app.session.model.MeetingDetails2
import app.session.model.SessionInfo2
import dispatchers.AppDispatchers
import meeting.model.IxvaLorNumber
import meeting.model.IpDetails
import meeting.model.SessionToken
import meeting.model.WsError
import meeting.request.RequestType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.datetime.Clock
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalCoroutinesApi::class)
abstract class SessionPresenter(
    val meetingsDataManager: MeetingsDataManager,
    val isWebRtcEnabled: Boolean = false
) {
    private val joinMeetingUseCase = RecordingUseCase(meetingsDataManager)
    private val startMeetingUseCase = ClassUseCase(meetingsDataManager)
    private val endMeetingUseCase = MeetingJoinUseCase(meetingsDataManager)
    private val ixvaLorRepository = MeetingFetchUseCase(meetingsDataManager)
    val ixvaLorDetailsUseCase = RecordingFetcher(meetingsDataManager)
    val sessionEndUseCase = SessionUseCase2(meetingsDataManager)
    val meetingStatusUseCase = MeetingKeyUseCase(meetingsDataManager)
    /**
     * Any exception that escapes a launched coroutine in this scope goes to onError, which does
     * nothing unless a subclass overrides it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> onError(throwable) }
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so a failed join does
     * not stop a later dial-in lookup or start call.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + AppDispatchers.getDispatcher() + exceptionHandler)
    val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()
    /**
     * Set outside the shown code; read it only after hasSessionInfo() returns true, because
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sessionInfo: SessionInfo2
    var audioDeviceType: AudioRoute = AudioRoute.SPEAKER_PHONE
    private var connectionState: Int = 0

    abstract val meetingStatusFlow: StateFlow<Boolean>

    fun getIxvaLorDetails(zuid: String) {
        coroutineScope.launch {
            // If no session is set yet, the coroutine finishes without a request and
            // onSessionUpdated is never called.
            if (hasSessionInfo()) {
                ixvaLorRepository.invoke(
                    IxvaLorRequest(sessionInfo.meetingKey, sessionInfo.meetingInfo.meetingId, RequestType.server, zuid)
                ).collect(IxvaLorDetailsCollector())
            }
        }
    }

    fun isAutoMuteEnabled(): Boolean {
        // Falls back to false before a session exists, so it can be called at any time without the
        // lateinit throwing.
        return if (!hasSessionInfo()) {
            false
        } else sessionInfo.settings.autoMuteEnabled
    }

    fun hasSessionInfo(): Boolean {
        return ::sessionInfo.isInitialized
    }

    fun isLoadingNow(): Boolean {
        return loadingStateFlow.value
    }

    abstract fun isValidServerUrl(url: String): Boolean

    fun joinMeeting(
        meetingKey: String,
        encryptedPwd: String,
        userName: String,
        clientOtp: String?,
        isHost: Boolean,
        isMutedEnabled: Boolean,
        audioDeviceType: AudioRoute = AudioRoute.BLUETOOTH,
        zuid: String = "",
        zak: String? = null,
        oauthToken: String?,
        appName: String = ""
    ) {
        // Set before launch, so isLoadingNow() reports true from the moment of the call, before
        // any request has gone out.
        loadingState.value = true
        // Stored on the presenter so code outside this call can read the route; a later join or
        // start call overwrites it.
        this.audioDeviceType = audioDeviceType
        // The Refs are created before launch and captured by the step objects, so every step of
        // this one join shares the same holders, and a second call gets fresh ones.
        val meetingDetailRef = Ref.ObjectRef<MeetingDetailsResponse>()
        val participantTokenRef = Ref.ObjectRef<ParticipantTokenResponse>()
        val meetingAccessRequest = MeetingAccessRequest(
            meetingKey = meetingKey,
            zuid = zuid
        )
        val credentialsRef = Ref.ObjectRef<RtcpMeetingCredentialsResponse>()
        // Each step is chained with flatMapMerge, so a step starts once the previous flow emits;
        // the Ref holders carry the meeting details, participant token and credentials from the
        // step that fills them to later steps and the collector.
        coroutineScope.launch {
            // Captured once before the chain starts, so every step and the collector see the same
            // start time rather than the time each step runs.
            val currentTime: Long = Clock.System.now().toEpochMilliseconds()
            joinMeetingUseCase.invoke(meetingAccessRequest)
                .flatMapMerge(transform = MeetingDetailsFetch(meetingDetailRef, encryptedPwd, meetingKey, zuid, this@SessionPresenter))
                .flatMapMerge(transform = JoinSettingsFetch(zak, this@SessionPresenter, meetingKey, zuid))
                .flatMapMerge(transform = ConferenceFetch(userName, encryptedPwd, zuid, meetingDetailRef, clientOtp, this@SessionPresenter))
                .flatMapMerge(transform = ParticipantTokenFetch(participantTokenRef, zuid, this@SessionPresenter))
                .flatMapMerge(
                    transform = AuthParamsFetcher(
                        this@SessionPresenter,
                        participantTokenRef,
                        zuid,
                        currentTime,
                        isHost,
                        isMutedEnabled,
                        meetingDetailRef,
                        userName,
                        audioDeviceType,
                        oauthToken,
                        credentialsRef,
                        clientOtp,
                        meetingKey
                    )
                )
                .flatMapMerge(transform = JoinMeetingStep6(this@SessionPresenter, meetingKey, clientOtp, participantTokenRef, zuid, userName, credentialsRef))
                .catch(JoinMeetingErrorHandler())
                .collect(
                    JoinResultCollector(
                        this@SessionPresenter,
                        credentialsRef,
                        appName,
                        zuid,
                        meetingKey,
                        encryptedPwd,
                        userName,
                        clientOtp,
                        isHost,
                        isMutedEnabled,
                        audioDeviceType,
                        zak,
                        oauthToken
                    )
                )
        }
    }

    private fun logAuthParams(state: MeetingParamsState) {
        val params = state.meetingParams
        // Acceleration counts as enabled when either the country or the organisation flag is set.
        val acclEnabled = params.acclControlCountry || params.acclControlOrg
        AnalyticsLogger.logStatus(
            AnalyticsLogger.LogLevel.SUCCESS,
            "GET_AUTH_PARAM_API",
            "Success: WsUrl = ${params.wsUrl}, ForceTurn = ${params.forceTurn} AcclEnabled = $acclEnabled"
        )
        // The STUN, TURN and accelerated TURN lists are only logged here and are not changed.
        val stunServers = params.avStuns.urls
        val turnServers = params.avTurns.urls
        val acclServers = params.avTurnAcclServers.urls
        AnalyticsLogger.log(
            "RECEIVED_SERVERS",
            "STUN SERVERS $stunServers \n TURN SERVERS $turnServers \n TURN_ACCL SERVERS $acclServers"
        )
    }

    abstract fun onSessionStarted(meetingDetail: MeetingDetails2)

    abstract fun onRoomStateChanged(roomState: RoomState)

    abstract fun onUserEvent(wsError: WsError)

    open fun onError(throwable: Throwable) {
    }

    abstract fun onSessionUpdated(meetingDetail: IpDetails?, ixvaLorNumbers: List<IxvaLorNumber>)

    abstract fun initiateRTCPMeeting(
        status: Boolean,
        credentials: RtcpMeetingCredentialsResponse,
        password: String? = null,
        host: String
    )

    abstract fun endSession()

    // Drops STUN entries from the TURN server lists.
    private fun removeInvalidServers() {
        // The lists are replaced on the session params objects themselves, so everything that
        // reads sessionInfo.sessionParams afterwards sees the filtered lists.
        val params = sessionInfo.sessionParams
        val turnServer = params.avTurns
        val mutableUrls = turnServer.urls.toMutableList<String>()
        // Matches any URL that starts with "stun", which covers "stuns:" too: ["turn:a", "stun:b",
        // "stuns:c"] becomes ["turn:a"]; an empty list stays empty.
        mutableUrls.removeAll { url -> url.startsWith("stun") }
        turnServer.urls = mutableUrls
        // The ssTurns list gets the same filtering as avTurns.
        val videoAssistTurnServer = params.ssTurns
        val mutableSsUrls = videoAssistTurnServer.urls.toMutableList<String>()
        mutableSsUrls.removeAll { url -> url.startsWith("stun") }
        videoAssistTurnServer.urls = mutableSsUrls
    }

    fun startNewMeeting(
        userName: String,
        emailId: String,
        zuid: String,
        isVideoEnabled: Boolean = false,
        isMuted: Boolean = false,
        meetingTopic: String,
        audioDeviceType: AudioRoute = AudioRoute.SPEAKER_PHONE,
        password: String? = null,
        startMuted: Boolean = false
    ) {
        loadingState.value = true
        this.audioDeviceType = audioDeviceType
        // The start flow is a separate block object; the presenter is passed in so the block can
        // reach the use cases, loading state and callbacks.
        coroutineScope.launch(
            block = StartNewMeetingCoroutine(
                zuid,
                meetingTopic,
                startMuted,
                this@SessionPresenter,
                password,
                isMuted,
                isVideoEnabled,
                userName,
                audioDeviceType,
                emailId
            )
        )
    }

    fun startScheduledMeeting(
        userName: String,
        zuid: String,
        isVideoEnabled: Boolean = false,
        isMuted: Boolean = false,
        emailId: String,
        meetingKey: String,
        audioDeviceType: AudioRoute = AudioRoute.SPEAKER_PHONE,
        zak: String?,
        baseUrl: String,
        password: String
    ) {
        loadingState.value = true
        this.audioDeviceType = audioDeviceType
        // Filled by the presenter-token step and read by the collector, which also gets the
        // meeting details and the start time taken below.
        val meetingTokenRef = Ref.ObjectRef<SessionToken>()
        val meetingDetailRef = Ref.ObjectRef<MeetingDetailsResponse>()
        coroutineScope.launch {
            val currentTime: Long = Clock.System.now().toEpochMilliseconds()
            // The scheduled start uses the same first request as joinMeeting, then fetches
            // details, the conference and a presenter token.
            joinMeetingUseCase.invoke(
                MeetingAccessRequest(
                    meetingKey = meetingKey,
                    zuid = zuid
                )
            )
                .flatMapMerge(transform = FetchMeetingDetailsHandler(meetingDetailRef, this@SessionPresenter, meetingKey, zuid, zak, baseUrl, password))
                .flatMapMerge(transform = FetchConferenceHandler(this@SessionPresenter, zuid))
                .flatMapMerge(transform = FetchPresenterTokenHandler(meetingTokenRef, this@SessionPresenter, zuid))
                .catch(ScheduledMeetingErrorHandler())
                .collect(
                    StartScheduledMeetingCollector(
                        this@SessionPresenter,
                        meetingTokenRef,
                        zuid,
                        currentTime,
                        isMuted,
                        isVideoEnabled,
                        meetingKey,
                        userName,
                        audioDeviceType,
                        emailId,
                        meetingDetailRef,
                        zak,
                        baseUrl,
                        password
                    )
                )
        }
    }

    /**
     * Only Success results reach onSessionUpdated; any other result is dropped without a callback.
     */
    inner class IxvaLorDetailsCollector : FlowCollector<Result2<IxvaLorInfo>> {
        override suspend fun emit(value: Result2<IxvaLorInfo>) {
            if (value is Result2.Success) {
                val ixvaLorInfo = value.value
                val conferenceInfo = ixvaLorInfo.conferenceInfo
                val ixvaLorNumbers = ixvaLorInfo.ixvaLorNumbers
                onSessionUpdated(conferenceInfo, ixvaLorNumbers)
            }
        }
    }

    companion object {
        const val MAX_SERVER_RETRIES = 3
        const val MAX_RECONNECT_ATTEMPTS = 3
        const val MAX_PENDING_REQUESTS = 8
    }
}
