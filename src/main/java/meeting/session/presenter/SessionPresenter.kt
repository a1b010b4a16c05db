/*
 * Sets up a meeting session through chained coroutine flows in three ways: joining as a
 * participant, starting a new meeting, and starting a scheduled meeting. Each path turns one
 * request's Result2 into the next request's flow with flatMapMerge. Ref.ObjectRef holders carry
 * tokens, credentials and meeting status from earlier steps to later ones. A catch stage turns
 * thrown failures into Result2.Failure, and a final collector then either stores SessionInfo on
 * the presenter and notifies the subclass, or routes the error to a callback or launches a
 * restart. Restarts happen only while meetingStatusFlow is false, and all paths share the
 * presenter's connectionState counter, which each path allows to grow only while it is below
 * eight.
 */
package meeting.session.presenter

import app.meeting.api.FeatureLogger
import app.meeting.api.report
import app.meeting.api.MeetingUrls
import app.meeting.request.MeetingAccessRequest
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.SessionAccessRequest
import app.meeting.request.SessionInfo
import app.meeting.request.SessionTokenRequest
import app.network3.ErrorType
import app.network3.NetworkErrors
import app.session.model.AudioRoute
import app.session.model.MeetingDetails
import app.session.model.SessionInfo
import app.session.model.ParticipantRole
import meeting.model.ValidateSessionDetails
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.meeting.api.AnalyticsLogger
import app.meeting.request.ClassUseCase
import app.meeting.request.IxvaLorInfo
import app.meeting.request.IxvaLorRequest
import app.meeting.request.MeetingFetchUseCase
import app.meeting.request.MeetingJoinUseCase
import app.meeting.request.MeetingKeyUseCase
import app.meeting.request.MeetingParamsState
import app.meeting.request.RecordingFetcher
import app.meeting.request.RecordingUseCase
import app.meeting.request.SessionUseCase2
import app.meetings.data.MeetingsDataManager
import app.network3.ErrorMessage
import app.network3.MeetingError
import app.network3.NetworkErrorType
import app.network3.Result2
import dispatchers.AppDispatchers
import meeting.model.IxvaLorNumber
import meeting.model.IpDetails
import meeting.model.SessionToken
import meeting.model.WsError
import meeting.request.RequestType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.datetime.Clock
import app.meeting.api.AnalyticsLogger.LogLevel
import app.meeting.request.AuthParamType
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.PresenterRoleRequest
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionStatus
import app.session.model.DeviceInfo
import app.session.model.MuteAction
import app.session.model.StreamType
import app.session.model.User
import app.session.model.UserMediaInfo
import meeting.model.ChatParamsHolder
import meeting.model.SessionDetails
import kotlinx.coroutines.flow.first
import config.ClientConfig
import app.network3.RoomStateError

/**
 * Last step of the join pipeline, wrapping ConferenceJoinFlow so it can serve as a flatMapMerge
 * transform. It holds the token and credentials refs themselves, so values that earlier steps
 * store into them are visible when this step runs.
 */
class JoinMeetingStep6(
    private val presenter: SessionPresenter,
    private val meetingKey: String,
    private val zuid: String?,
    private val tokenRequest: Ref.ObjectRef<SessionTokenRequest?>,
    private val alternateId: String,
    private val topic: String,
    private val attendeeRequest: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>
) {
    /**
     * Returns a cold flow. ConferenceJoinFlow is built and run with this flow's collector only
     * when flatMapMerge collects it, so the refs are read at that moment, not when invokeSuspend
     * is called.
     */
    suspend fun invokeSuspend(loginReq: Result2<SessionInfo>): Flow<Result2<SessionInfo>> = flow {
        ConferenceJoinFlow(
            presenter,
            loginReq,
            meetingKey,
            zuid,
            tokenRequest,
            alternateId,
            topic,
            attendeeRequest
        ).invoke(this)
    }
}

/**
 * Terminal collector of joinMeeting. Its fields hold joinMeeting's own arguments in the order the
 * retry path passes them back, so a retried join gets each value in its original parameter. For
 * example, ixvaLor holds joinMeeting's zuid and goes back as zuid. appName is kept only as
 * sessionTopic and is not passed back, so a retry falls back to joinMeeting's default appName.
 */
class JoinResultCollector(
    private val presenter: SessionPresenter,
    private val attendeeRequest: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>,
    private val sessionTopic: String,
    private val ixvaLor: String,
    private val meetingKey: String,
    private val zuid: String,
    private val alternateId: String,
    private val topic: String?,
    private val webRtc: Boolean,
    private val audio: Boolean,
    private val route: AudioRoute,
    private val userName: String?,
    private val userEmail: String?
) : FlowCollector<Result2<SessionInfo>> {
    /**
     * Routes one join outcome. Success starts the media session or, without WebRTC, fetches the
     * ixvaLor details and calls onMeetingEnded. A failure is sorted by error type, and only errors
     * outside MeetingError can lead to a retry.
     */
    suspend fun handleJoinResult(result: Result2<SessionInfo>) {
        when (result) {
            is Result2.Success -> {
                // isWebRtcEnabled is fixed at construction. attendeeRequest must have been filled
                // by an earlier pipeline step, or the !! read throws. host receives the appName
                // value that joinMeeting was given.
                if (presenter.isWebRtcEnabled) {
                    presenter.initiateRTCPMeeting(false, attendeeRequest.element!!, host = sessionTopic)
                } else {
                    // getIxvaLorDetails launches its own coroutine and returns at once, so
                    // onMeetingEnded runs before that fetch completes.
                    presenter.getIxvaLorDetails(ixvaLor)
                    presenter.onMeetingEnded()
                }
            }

            is Result2.Failure -> {
                val networkError = result.errorMessage
                val errType = networkError.error
                // A blocked token is matched before any other MeetingError, so it reaches
                // onUserEvent as a client error. Every other MeetingError goes to
                // onRoomStateChanged and is not retried here.
                if (errType is MeetingError) {
                    if (errType is MeetingError.SessionError.BlockedTokenError) {
                        presenter.onUserEvent(WsError.ClientError(networkError))
                    } else {
                        presenter.onRoomStateChanged(networkError)
                    }
                } else if (!presenter.meetingStatusFlow.value) {
                    // A retry is considered only while the meeting status is false.
                    // connectionState is shared with the start paths, so failures there use up the
                    // same budget. With the counter at 7, one more retry is allowed and it becomes
                    // 8; at 8, the failure goes to onUserEvent as a server error.
                    if (presenter.connectionState < 8) {
                        presenter.connectionState++
                        presenter.coroutineScope.launch {
                            // The retry coroutine collects meetingStatusFlow until it sees true. A
                            // StateFlow hands its current value to a new collector first, so a
                            // status that is already true triggers the retry at once.
                            JoinRetryLauncher(
                                presenter,
                                meetingKey,
                                zuid,
                                alternateId,
                                topic,
                                webRtc,
                                audio,
                                route,
                                ixvaLor,
                                userName,
                                userEmail
                            ).run(this)
                        }
                    } else {
                        presenter.onUserEvent(WsError.ServerError(networkError))
                    }
                } else {
                    presenter.onUserEvent(WsError.ServerError(networkError))
                }
            }
        }
    }

    /**
     * Each value the pipeline emits is handled in order on the collecting coroutine, including
     * failures produced by the catch stage.
     */
    override suspend fun emit(value: Result2<SessionInfo>) = handleJoinResult(value)

    /**
     * Holds the arguments of a pending retry. run never returns normally, because collecting a
     * StateFlow does not complete; it ends only when the collector cancels the scope passed in.
     */
    class JoinRetryLauncher(
        private val presenter: SessionPresenter,
        private val meetingKey: String,
        private val zuid: String,
        private val alternateId: String,
        private val topic: String?,
        private val webRtc: Boolean,
        private val audio: Boolean,
        private val route: AudioRoute,
        private val ixvaLor: String,
        private val userName: String?,
        private val userEmail: String?
    ) {
        // Waits on the meeting status and joins again with the same parameters once it turns true
        suspend fun run(scope: CoroutineScope): Nothing = presenter.meetingStatusFlow.collect(
            JoinRetryCollector(
                presenter = presenter,
                meetingKey = meetingKey,
                zuid = zuid,
                alternateId = alternateId,
                topic = topic,
                webRtc = webRtc,
                audio = audio,
                route = route,
                ixvaLor = ixvaLor,
                userName = userName,
                userEmail = userEmail,
                scope = scope
            )
        )

        // Receives each status value. False values are ignored, and the first true value performs
        // the retry.
        class JoinRetryCollector(
            private val presenter: SessionPresenter,
            private val meetingKey: String,
            private val zuid: String,
            private val alternateId: String,
            private val topic: String?,
            private val webRtc: Boolean,
            private val audio: Boolean,
            private val route: AudioRoute,
            private val ixvaLor: String,
            private val userName: String?,
            private val userEmail: String?,
            private val scope: CoroutineScope
        ) : FlowCollector<Boolean> {
            suspend fun onRetryConfirmed(confirmed: Boolean) {
                if (confirmed) {
                    // Any route other than NONE becomes BLUETOOTH for the retried join. For
                    // example, SPEAKER_PHONE becomes BLUETOOTH, while NONE stays NONE.
                    val resolvedRoute = if (route != AudioRoute.NONE) AudioRoute.BLUETOOTH else AudioRoute.NONE
                    // Starts a fresh join with its own pipeline and coroutine. joinMeeting does
                    // not reset connectionState, so the retried join still counts against the same
                    // limit of eight.
                    presenter.joinMeeting(
                        meetingKey,
                        zuid,
                        alternateId,
                        topic,
                        webRtc,
                        audio,
                        resolvedRoute,
                        ixvaLor,
                        userName,
                        userEmail
                    )
                    // Cancels the coroutine that launched this collector, which ends the status
                    // collection, so a later true value cannot start a second join.
                    scope.cancel()
                }
            }

            override suspend fun emit(value: Boolean) = onRetryConfirmed(value)
        }
    }
}

/**
 * Catch stage of joinMeeting. After it emits, the upstream flow is finished, so no later step runs
 * and JoinResultCollector gets exactly one failure.
 */
class JoinMeetingErrorHandler {
    suspend fun invoke(collector: FlowCollector<Result2<SessionInfo>>, exception: Throwable) {
        // A NetworkException is passed through unchanged; any other throwable is wrapped with
        // UNKNOWN_ERROR so downstream code always receives a Result2.Failure.
        if (exception is ErrorMessage) {
            collector.emit(Result2.Failure(exception))
        } else {
            // The original throwable becomes the cause of a new Exception and its message is
            // copied, so callbacks still see the text. The error type is set to UNKNOWN_ERROR.
            collector.emit(
                Result2.Failure(
                    ErrorMessage(
                        exception = Exception(exception),
                        message = exception.message,
                        error = NetworkErrorType.UNKNOWN_ERROR
                    )
                )
            )
        }
    }
}

/**
 * Coroutine context element that forwards uncaught coroutine exceptions to presenter.onError. The
 * key passed in must be CoroutineExceptionHandler.Key for coroutines to find it as their exception
 * handler.
 */
class SessionExceptionHandler(key: CoroutineExceptionHandler.Key, private val presenter: SessionPresenter) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.onError(exception)
    }
}

/**
 * Handles the result of creating a session in the new-meeting path and returns the flow of the
 * next request. details is written here and read later through the same ref.
 */
class StartMeetingResultHandler(
    private val meetingKey: String?,
    private val presenter: SessionPresenter,
    private val details: Ref.ObjectRef<SessionDetails?>,
    private val topic: String
) {
    suspend fun invokeSuspend(result: Result2<SessionAccessRequest>) = when (result) {
        is Result2.Success -> {
            val capturedSessionToken = meetingKey
                ?: "https://${result.response.session.webServer}"

            // Checked before MeetingUrls is changed, so a rejected URL leaves the current override
            // in place. The thrown error propagates out of this step.
            if (!presenter.isValidServerUrl(capturedSessionToken)) {
                throw NetworkErrors.invalidUrl
            }

            // The override is set before the start request below is made, and the log reads
            // MeetingUrls.baseUrl after this assignment.
            MeetingUrls.baseUrlOverride = capturedSessionToken
            details.element = result.response.session
            FeatureLogger.updateMeetingKey(details.element!!.meetingKey)
            FeatureLogger.log(
                level = LogLevel.START,
                tag = "SESSION_START_API",
                message = "Success: BaseUrl = ${MeetingUrls.baseUrl}, MeetingKey = ${details.element!!.meetingKey}"
            )

            val capturedBaseUrl = result.response.session.webServer
            // networkPreset is the part of the web server after its last dot, for example com from
            // host.example.com. A name without a dot is passed whole.
            FeatureLogger.report(
                meetingsDataManager = presenter.meetingsDataManager,
                role = ParticipantRole.PRESENTER,
                meetingKey = details.element!!.meetingKey,
                baseUrl = capturedBaseUrl,
                networkPreset = capturedBaseUrl.substringAfterLast("."),
                isEncrypted = false
            )

            // useStaticUrl is false here, unlike the request in MeetingDetailsHandler. The flow
            // this returns is the handler's result.
            presenter.startMeetingUseCase.invoke(
                MeetingAccessRequest(
                    meetingKey = details.element!!.meetingKey,
                    useStaticUrl = false,
                    topic = topic
                )
            )
        }

        is Result2.Failure -> {
            // details may still be empty when session creation fails, so the meeting key falls
            // back to the Not Generated label in both the stored key and the log.
            FeatureLogger.lastMeetingKey = details.element?.meetingKey ?: "Not Generated"
            FeatureLogger.log(
                level = LogLevel.FAILURE,
                tag = "SESSION_START_API",
                message = "Failed : MeetingKey = ${details.element?.meetingKey ?: "Not Generated"}, Message = ${result.errorMessage.message}"
            )
            throw result.errorMessage
        }
    }
}

/**
 * Handles the meeting status result. It stores the response in meetingDetails, passes the
 * presenter a MeetingDetails built from it and the validated details, then requests the next step.
 */
class MeetingDetailsHandler(
    private val meetingDetails: Ref.ObjectRef<SessionStatus?>,
    private val presenter: SessionPresenter,
    private val details: Ref.ObjectRef<ValidateSessionDetails?>,
    private val topic: String
) {
    suspend fun invokeSuspend(result: Result2<SessionStatus>) = when (result) {
        is Result2.Success -> {
            FeatureLogger.log(
                level = LogLevel.INFO,
                tag = "GET_MEETING_DETAILS_API",
                message = "Success"
            )

            meetingDetails.element = result.response

            val meetingResponse = meetingDetails.element.meeting!!
            // meeting and details.element are read with !!, so both must be present by now. The
            // end time is start plus duration: a start of 1,000 ms with a duration of 3,600,000 ms
            // ends at 3,601,000 ms.
            presenter.setMeetingDetails(
                MeetingDetails(
                    meetingResponse.meetingKey,
                    meetingResponse.topic,
                    meetingResponse.startDateTimeInMilli,
                    meetingResponse.presenterName,
                    meetingResponse.durationInMillis,
                    meetingResponse.durationInMillis + meetingResponse.startDateTimeInMilli,
                    meetingResponse.timeZone,
                    meetingResponse.joinLink,
                    "",
                    details.element!!.presenterName,
                    details.element!!.presenterId,
                    null,
                    null,
                    details.element!!.token,
                    null,
                    statusWhileStarting = ChatParamsHolder.NOT_STARTED,
                    hostId = meetingResponse.hostId,
                    meetingId = meetingResponse.meetingId.toString(),
                    isLocked = meetingResponse.isLocked,
                    isRecordingEnabled = meetingResponse.isRecordingEnabled,
                    settings = meetingResponse.settings
                )
            )

            // Unlike StartMeetingResultHandler, this request sets useStaticUrl to true and takes
            // its meeting key from the validated details, not from the status response.
            presenter.endMeetingUseCase.invoke(
                SessionInfo(
                    meetingKey = details.element!!.meetingKey,
                    useStaticUrl = true,
                    topic = topic
                )
            )
        }

        is Result2.Failure -> {
            FeatureLogger.log(
                level = LogLevel.FAILURE,
                tag = "GET_MEETING_DETAILS_API",
                message = "Failed : ${result.errorMessage.message}"
            )
            // Rethrown so that the failure leaves this step as an exception rather than as an
            // emitted value.
            throw result.errorMessage
        }
    }
}

/**
 * Abstract base for the presenter. Subclasses supply the meeting status flow, URL validation and
 * the callbacks. This class owns the coroutine scope, the use cases and the session info that the
 * start and join paths fill in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class SessionPresenter(
    val meetingsDataManager: MeetingsDataManager,
    val isWebRtcEnabled: Boolean = false
) {
    /**
     * Each use case is built once per presenter over the same MeetingsDataManager. The steps below
     * invoke them with the request types those use cases take.
     */
    val joinMeetingUseCase = RecordingUseCase(meetingsDataManager)
    val startMeetingUseCase = ClassUseCase(meetingsDataManager)
    val endMeetingUseCase = MeetingJoinUseCase(meetingsDataManager)
    val ixvaLorRepository = MeetingFetchUseCase(meetingsDataManager)
    val ixvaLorDetailsUseCase = RecordingFetcher(meetingsDataManager)
    val sessionEndUseCase = SessionUseCase2(meetingsDataManager)
    val meetingStatusUseCase = MeetingKeyUseCase(meetingsDataManager)
    /**
     * Catches exceptions that escape coroutines in coroutineScope and hands them to onError, which
     * does nothing unless a subclass overrides it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> onError(throwable) }
    /**
     * SupervisorJob keeps one failed launch from cancelling the others in the scope. The field is
     * a var because the conference-id start replaces it with a caller's scope; after that,
     * restarts and ixvaLor fetches launch there.
     */
    var coroutineScope = CoroutineScope(SupervisorJob() + AppDispatchers.getDispatcher() + exceptionHandler)
    /**
     * Set to true when a join or start begins, and exposed read-only through loadingStateFlow.
     */
    val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()
    /**
     * Set by the final step of a successful start, and reading it earlier throws.
     * getIxvaLorDetails and isAutoMuteEnabled check hasSessionInfo first; removeInvalidServers
     * does not.
     */
    lateinit var sessionInfo: SessionInfo
    var audioDeviceType: AudioRoute = AudioRoute.SPEAKER_PHONE
    /**
     * Counts restarts after failures that are neither MeetingError nor room-state errors. Each
     * failure path allows a restart only while it is below 8, and no method here lowers it.
     */
    var connectionState: Int = 0

    /**
     * Gates the retries. Join and start failures restart only while it is false, and the
     * auth-param retries run only while it is true. The join retry waits for it to become true.
     */
    abstract val meetingStatusFlow: StateFlow<Boolean>

    /**
     * Returns at once, because the fetch runs in its own coroutine; it does nothing when
     * sessionInfo has not been set. Only successful results reach onSessionUpdated, and the
     * collector drops failures.
     */
    fun getIxvaLorDetails(zuid: String) {
        coroutineScope.launch {
            if (hasSessionInfo()) {
                ixvaLorRepository.invoke(
                    IxvaLorRequest(sessionInfo.sessionKey, sessionInfo.meetingInfo.meetingId, RequestType.server, zuid)
                ).collect(IxvaLorDetailsCollector())
            }
        }
    }

    /**
     * Returns false before any session exists instead of reading the uninitialized property.
     */
    fun isAutoMuteEnabled(): Boolean {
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

    /**
     * Join pipeline with six requests chained by flatMapMerge, each step turning the previous
     * Result2 into the next request's flow. Loading is switched on and the audio route is stored
     * before any request is made.
     */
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
        loadingState.value = true
        this.audioDeviceType = audioDeviceType
        // These refs are written by one step and read by later ones, including the final
        // collector, so they live for the whole pipeline run.
        val meetingDetailRef = Ref.ObjectRef<SessionStatus?>()
        val participantTokenRef = Ref.ObjectRef<SessionTokenRequest?>()
        val meetingAccessRequest = MeetingAccessRequest(
            meetingKey = meetingKey,
            zuid = zuid
        )
        val credentialsRef = Ref.ObjectRef<RtcpMeetingCredentialsResponse?>()
        coroutineScope.launch {
            // Taken before the first request, so timings measured from it cover every step.
            val currentTime: Long = Clock.System.now().toEpochMilliseconds()
            // The catch stage sits after every step, so a failure thrown by any of them reaches
            // JoinResultCollector as one Result2.Failure and skips the remaining steps.
            joinMeetingUseCase.invoke(meetingAccessRequest)
                .flatMapMerge { meetingDetailsFetch(it, meetingDetailRef, encryptedPwd, meetingKey, zuid, this@SessionPresenter) }
                .flatMapMerge { joinSettingsFetch(it, zak, this@SessionPresenter, meetingKey, zuid) }
                .flatMapMerge { conferenceFetch(it, userName, encryptedPwd, zuid, meetingDetailRef, clientOtp, this@SessionPresenter) }
                .flatMapMerge { participantTokenFetch(it, participantTokenRef, zuid, this@SessionPresenter) }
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
                    )::invoke
                )
                .flatMapMerge(transform = JoinMeetingStep6(this@SessionPresenter, meetingKey, clientOtp, participantTokenRef, zuid, userName, credentialsRef)::invokeSuspend)
                .catch(JoinMeetingErrorHandler()::invoke)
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

    /**
     * acclEnabled is true when either acclControlCountry or acclControlOrg is set. The STUN, TURN
     * and accl TURN URL lists are then logged together in one entry.
     */
    fun logAuthParams(state: MeetingParamsState) {
        val params = state.meetingParams
        val acclEnabled = params.acclControlCountry || params.acclControlOrg
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.SUCCESS,
            "GET_AUTH_PARAM_API",
            "Success: WsUrl = ${params.wsUrl}, ForceTurn = ${params.forceTurn} AcclEnabled = $acclEnabled"
        )
        val stunServers = params.avStuns.urls
        val turnServers = params.avTurns.urls
        val acclServers = params.avTurnAcclServers.urls
        AnalyticsLogger.log(
            "RECEIVED_SERVERS",
            "STUN SERVERS $stunServers \n TURN SERVERS $turnServers \n TURN_ACCL SERVERS $acclServers"
        )
    }

    abstract fun onSessionStarted(meetingDetail: MeetingDetails)

    abstract fun onRoomStateChanged(networkException: ErrorMessage)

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

    /** Called by the start and join steps once the session info is set. */
    abstract fun onMeetingEnded()

    // Drops STUN entries from the TURN server lists.
    fun removeInvalidServers() {
        // Requires sessionInfo to be set, which is why the start paths call this right after
        // assigning it. The test is a case-sensitive prefix match: [stun:a, turn:b] becomes
        // [turn:b], while an entry starting with STUN is kept. The new lists are assigned onto the
        // existing params objects.
        val params = sessionInfo.sessionParams
        val turnServer = params.avTurns
        val mutableUrls = turnServer.urls.toMutableList<String>()
        mutableUrls.removeAll { url -> url.startsWith("stun") }
        turnServer.urls = mutableUrls
        val videoAssistTurnServer = params.ssTurns
        val mutableSsUrls = videoAssistTurnServer.urls.toMutableList<String>()
        mutableSsUrls.removeAll { url -> url.startsWith("stun") }
        videoAssistTurnServer.urls = mutableSsUrls
    }

    /**
     * Only sets loading and the audio route here. The requests run in StartNewMeetingCoroutine on
     * the presenter's scope.
     */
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

    /**
     * Scheduled start by meeting key. Details, conference, presenter token and auth params are
     * fetched in turn, then StartScheduledMeetingCollector builds the session. meetingTokenRef is
     * filled by TokenFetchCollector and read by the collector for the token and for its retries.
     */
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
        val meetingTokenRef = Ref.ObjectRef<SessionToken?>()
        val meetingDetailRef = Ref.ObjectRef<SessionStatus?>()
        coroutineScope.launch {
            val currentTime: Long = Clock.System.now().toEpochMilliseconds()
            // ErrorHandlingSuspend follows all three steps, so a failure thrown by any of them
            // reaches the collector as Result2.Failure and goes through its retry and error
            // routing.
            joinMeetingUseCase.invoke(
                MeetingAccessRequest(
                    meetingKey = meetingKey,
                    zuid = zuid
                )
            )
                .flatMapMerge(transform = FetchMeetingDetailsHandler(meetingDetailRef, this@SessionPresenter, meetingKey, zuid, zak, baseUrl, password))
                .flatMapMerge(transform = ConferenceFetchCollector(this@SessionPresenter, zuid)::invoke)
                .flatMapMerge(transform = TokenFetchCollector(this@SessionPresenter, meetingTokenRef, zuid)::invoke)
                .catch(ErrorHandlingSuspend()::invoke)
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
     * Inner class, so it can call onSessionUpdated on the enclosing presenter directly.
     */
    inner class IxvaLorDetailsCollector : FlowCollector<Result2<IxvaLorInfo>> {
        override suspend fun emit(value: Result2<IxvaLorInfo>) {
            if (value is Result2.Success) {
                val ixvaLorInfo = value.response
                val conferenceInfo = ixvaLorInfo.conferenceInfo
                val ixvaLorNumbers = ixvaLorInfo.ixvaLorNumbers
                onSessionUpdated(conferenceInfo, ixvaLorNumbers)
            }
        }
    }

    // from the second copy: the scheduled start's steps
    class ConferenceFetchCollector(
        private val presenter: SessionPresenter,
        private val userId : String) {

        /**
         * On success, requests the presenter token for the returned conference id and the given
         * user id. On failure, logs and throws so that the catch stage converts the error.
         */
        suspend operator fun invoke(result: Result2<ConferenceStatusMessage>) : Flow<Result2<SessionTokenRequest>> {
            return when (result) {
                is Result2.Success -> {
                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_CONF_API", "Success : confId = ${result.response.confId.confId}")
                    val params = PresenterRoleRequest(confId = result.response.confId.confId, zuid = userId)
                    presenter.endMeetingUseCase.invoke(params)
                }
                is Result2.Failure -> {
                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_CONF_API", "Failed : ${result.errorMessage.message}")
                    throw result.errorMessage
                }
            }
        }
    }


    /**
     * Gets auth params and other details needed for joining meeting.
     */
    class TokenFetchCollector(
        private val presenter: SessionPresenter,
        private val tokenRef: Ref.ObjectRef<SessionToken?>,
        private val zuid : String)
    {
        suspend operator fun invoke(result: Result2<SessionTokenRequest>) : Flow<Result2<MeetingParamsState>>{
            return when (result) {
                is Result2.Success -> {
                    AnalyticsLogger.FeatureLogger.log(LogLevel.INFO, "GET_PRESENTER_TOKEN_API", "Success: token = ${result.response.sessionToken.token}")
                    // Stored before the auth-param request, because the final collector reads this
                    // token with !! and uses it for its retries.
                    tokenRef.element = result.response.sessionToken
                    val params = ServerTokenParams(
                        token = result.response.sessionToken.token,
                        paramType = AuthParamType.AUTH_PARAM,
                        zuid=zuid
                    )
                    presenter.ixvaLorDetailsUseCase.invoke(params)
                }

                is Result2.Failure -> {
                    AnalyticsLogger.FeatureLogger.log(LogLevel.FAILURE, "GET_PRESENTER_TOKEN_API", "Failed : ${result.errorMessage.message}")
                    throw result.errorMessage
                }
            }
        }
    }

    /**
     * Catch stage for the scheduled start, typed for MeetingParamsState. An ErrorMessage is
     * emitted as it is; any other throwable is wrapped with UNKNOWN_ERROR and its message is kept.
     */
    class ErrorHandlingSuspend {
        suspend fun invoke(
            collector: FlowCollector<Result2<MeetingParamsState>>,
            cause: Throwable
        ) {


            if (cause is ErrorMessage)
                collector.emit(Result2.Failure(cause))
            else
                collector.emit(
                    Result2.Failure(
                        ErrorMessage(
                            Exception(cause),
                            cause.message,
                            NetworkErrorType.UNKNOWN_ERROR
                        )
                    )
                )

        }

    }


    /**
     * Final collector for the new-meeting path. It retries a failed auth-param fetch, then either
     * builds and stores SessionInfo or routes the failure, possibly restarting the whole start
     * through startNewMeeting with the values it holds.
     */
    class AuthParamsCollector (
        private val presenter: SessionPresenter,
        private val tokenRef: Ref.ObjectRef<SessionToken?>,
        private val zuid : String,
        private val startTime : Long,
        private val audioOn: Boolean,
        private val videoOn: Boolean,
        private val sessionDetailsRef: Ref.ObjectRef<SessionDetails>,
        private val displayName: String,
        private val audioDeviceType: AudioRoute,
        private val emailId: String,
        private val sessionStatusRef: Ref.ObjectRef<SessionStatus?>,
        private val meetingTopic: String,
        private val meetingPassword: String,
        private val isGuest: Boolean) : FlowCollector<Result2<MeetingParamsState>> {

        override suspend fun emit(value: Result2<MeetingParamsState>) {

            var fullResult = value

            // Request the auth params again, at most three times, until one succeeds
            if (fullResult is Result2.Failure && presenter.meetingStatusFlow.value && tokenRef.element != null) {
                var retryCount = 0
                while (retryCount < 3) {
                    val getAuthParamsReq = ServerTokenParams(
                        token = tokenRef.element!!.token,
                        paramType = AuthParamType.AUTH_PARAM,
                        zuid = zuid
                    )
                    // Counted before the request, so an attempt that throws also uses one of the
                    // three, and at most three extra requests are made. If every attempt throws,
                    // fullResult keeps the original failure.
                    retryCount++
                    val response = try {
                        presenter.ixvaLorDetailsUseCase.invoke(getAuthParamsReq).first()
                    } catch (e: Exception) {
                        presenter.onError(e)
                        continue
                    }
                    // Each response replaces the result, so after three failures the last one is
                    // what gets routed below.
                    fullResult = response
                    when (response) {
                        is Result2.Success -> break
                        is Result2.Failure -> {
                            AnalyticsLogger.FeatureLogger.log(LogLevel.FAILURE, "GET_AUTH_PARAM_API", "Failed : ${response.errorMessage.message}")
                        }
                    }
                }
            }

            // Elapsed time since the startTime given at construction, including any retries above.
            AnalyticsLogger.log("INIT_MEETING_TIMELINE",
                "Meeting params fetched in ${Clock.System.now().toEpochMilliseconds() - startTime} ms"
            )

            when (fullResult) {

                is Result2.Success -> {
                    val meetingParamsState = fullResult.response
                    presenter.logAuthParams(meetingParamsState)

                    val audioUserMediaInfo =
                        UserMediaInfo(StreamType.AUDIO, if (audioOn) MuteAction.UNMUTE else MuteAction.MUTE, isEnabled = audioOn)
                    val videoUserMediaInfo =
                        UserMediaInfo(StreamType.VIDEO, if (videoOn) MuteAction.UNMUTE else MuteAction.MUTE, isEnabled = videoOn)

                    // sessionDetailsRef and tokenRef must both have been filled by earlier steps,
                    // or these !! reads throw.
                    val meetingKey = sessionDetailsRef.element!!.meetingKey
                    val sessionToken = tokenRef.element!!
                    val meetingParams = fullResult.response.meetingParams

                    val user = User(displayName,ParticipantRole.PRESENTER,audioUserMediaInfo,videoUserMediaInfo,
                        audioDeviceType, zuid,emailID = emailId)

                    val device = with(ClientConfig) {
                        DeviceInfo(MANUFACTURER, MODEL, OS_TYPE, OS_VERSION, APP_VERSION, APP_VERSION_CODE)
                    }

                    // The status ref is checked explicitly, and an empty ref raises the same
                    // exception type a lateinit read would.
                    with(sessionStatusRef.element ?: throw UninitializedPropertyAccessException("lateinit property meetingDetails has not been initialized")) {
                        val session = this.session!!

                        // endTimeInMillis is start plus duration; for example, 1,000 and 600,000
                        // give 601,000.
                        val meetingDetails = MeetingDetails(
                            meetingKey = session.meetingKey,
                            topic = session.topic,
                            duration = session.duration,
                            timeZone = session.timeZone,
                            startDateTimeInMilli = session.startDateTimeInMilli,
                            endTimeInMillis = session.startDateTimeInMilli + session.duration,
                            timezoneRegion = session.timezoneRegion,
                            presenterName = session.presenterName,
                            token = sessionToken.token,
                            joinLink = sessionDetailsRef.element!!.joinLink,
                            startUrl = sessionDetailsRef.element!!.startLink,
                            params = meetingParams,
                            mediaId = null,
                            pwd = sessionDetailsRef.element!!.pwd,
                            statusWhileStarting = ChatParamsHolder.NOT_STARTED,
                            instanceId = session.instanceId,
                            zsoid = session.zsoid.toString(),
                            isLocked = session.isLocked,
                            isCliqFileUpload = session.isCliqFileUpload,
                            sessionType = session.sessionType,
                        )



                        val sessionInfo = SessionInfo(
                            sessionKey = meetingKey,
                            tokenParams = sessionToken,
                            sessionParams = meetingParams,
                            sessionId = "",
                            user = user,
                            deviceInfo = device,
                            isReconnect = false,
                            meetingDetails = meetingDetails
                        )



                        // Order matters. removeInvalidServers reads presenter.sessionInfo, and
                        // getIxvaLorDetails skips the fetch when it is unset, so the assignment
                        // comes first. onMeetingEnded is last, so the subclass sees the finished
                        // session.
                        presenter.sessionInfo = sessionInfo
                        presenter.removeInvalidServers()
                        presenter.getIxvaLorDetails(zuid)
                        presenter.onMeetingEnded()

                    }
                }
                is Result2.Failure -> {
                    AnalyticsLogger.FeatureLogger.log(LogLevel.FAILURE, "GET_AUTH_PARAM_API", "Failed : ${fullResult.errorMessage.message}")

                    val error = fullResult.errorMessage
                    // A blocked token must be checked before the broader MeetingError
                    // branch, since every such error also matches MeetingError and would otherwise
                    // be routed to onRoomStateChanged.
                    when (error.error){
                        is MeetingError.SessionError.BlockedTokenError -> presenter.onUserEvent(WsError.ClientError(error = error))
                        is MeetingError -> presenter.onRoomStateChanged(networkException = error)
                        else -> {
                            // Reached only when the error type is not a MeetingError. While the
                            // status flow is false the whole start is retried up to eight times
                            // per presenter, after which the failure is surfaced as a server
                            // error.
                            if (!presenter.meetingStatusFlow.value)
                            {
                                // Same shared counter as the join path. With connectionState at 7,
                                // one restart is launched and the counter becomes 8; the next such
                                // failure goes to onUserEvent.
                                if(presenter.connectionState < 8) {
                                    presenter.connectionState = presenter.connectionState + 1
                                    // Start the meeting again once the status flow emits true
                                    presenter.coroutineScope.launch {
                                        // A StateFlow delivers its current value first, so if the
                                        // status is already true, the restart happens on that
                                        // first value.
                                        presenter.meetingStatusFlow.collect {
                                            if (it) {
                                                presenter.startNewMeeting(
                                                    displayName,
                                                    emailId,
                                                    zuid,
                                                    videoOn,
                                                    audioOn,
                                                    meetingTopic,
                                                    audioDeviceType,
                                                    meetingPassword,
                                                    isGuest
                                                )
                                                // this is the launched coroutine's scope, so
                                                // cancelling it stops the collection after one
                                                // restart.
                                                this.cancel()
                                            }
                                        }
                                    }
                                } else{
                                    presenter.onUserEvent(WsError.ServerError(fullResult.errorMessage))
                                }
                            }
                            else{
                                presenter.onUserEvent(WsError.ServerError(fullResult.errorMessage))
                            }
                        }
                    }
                }
            }
        }
    }

    // from the third copy: a scheduled start by conference id
    fun startScheduledMeeting(
        conferenceId: String,
        displayName: String,
        startTime: Long,
        endTime: Long,
        audioDeviceType: AudioRoute,
        emailId: String,
        isAudioMuted: Boolean,
        isVideoMuted: Boolean,
        meetingKey: String,
        sessionStatus: Ref.ObjectRef<SessionStatus?>,
        scope: CoroutineScope,
        pwd: String?,
        joinLink: String?,
        baseUrl: String
    ) {
        // Replaces the presenter's scope with the caller's. This launch and every later presenter
        // launch, including restarts and the ixvaLor fetch, then run under the caller's scope and
        // its cancellation.
        coroutineScope = scope
        val authParamsRef: Ref.ObjectRef<SessionToken?> = Ref.ObjectRef()
        coroutineScope.launch {
            val fetchStartTime = Clock.System.now().toEpochMilliseconds()
            // authParamsRef is new and empty here, so this request carries a null token. The
            // collector's auth-param retries need a stored token, so they do not run on this path.
            val params = ServerTokenParams(
                token = authParamsRef.element?.token,
                paramType = AuthParamType.AUTH_PARAM,
                zuid = conferenceId
            )
            try {
                val collector = StartScheduledMeetingCollector(
                    this@SessionPresenter, authParamsRef,
                    conferenceId, fetchStartTime, isAudioMuted, isVideoMuted, meetingKey, displayName, audioDeviceType, emailId,
                    sessionStatus, joinLink, baseUrl, pwd
                )
                // An exception escaping the request or the collector goes to onError here instead
                // of to the scope's handler.
                ixvaLorDetailsUseCase.invoke(params).collect(collector)
            } catch (ex: Exception) {
                onError(ex)
            }
        }
    }

    /**
     * Final collector shared by both scheduled starts. authParamsRef and sessionStatus are read
     * when a result arrives, so they must be filled by then.
     */
    class StartScheduledMeetingCollector(
        private val presenter: SessionPresenter,
        private val authParamsRef: Ref.ObjectRef<SessionToken?>,
        private val conferenceId: String,
        private val startTime: Long,
        private val isAudioMuted: Boolean,
        private val isVideoMuted: Boolean,
        private val meetingKey: String,
        private val displayName: String,
        private val audioDeviceType: AudioRoute,
        private val emailId: String,
        private val sessionStatus: Ref.ObjectRef<SessionStatus?>,
        private val joinLink: String?,
        private val baseUrl: String,
        private val pwd: String?
    ) : FlowCollector<Result2<MeetingParamsState>> {

        override suspend fun emit(value: Result2<MeetingParamsState>) {
            onAuthParamsResult(value)
        }

        /**
         * Up to three extra auth-param requests are made when the first result failed, the status
         * is true and a token is stored. An attempt that throws goes to onError and the loop moves
         * on, keeping the previous result.
         */
        private suspend fun onAuthParamsResult(value: Result2<MeetingParamsState>) {
            var result=value
            // Retry fetching the auth params up to three times
            if (result is Result2.Failure) {
                if (presenter.meetingStatusFlow.value && authParamsRef.element != null) {
                    for (i in 0 until 3) {
                        val params = ServerTokenParams(
                            token = authParamsRef.element!!.token,
                            paramType = AuthParamType.AUTH_PARAM,
                            zuid = conferenceId
                        )
                        var retryParams: Result2<MeetingParamsState>? = null
                        try {
                            retryParams = presenter.ixvaLorDetailsUseCase(params).first()
                            result = retryParams
                            if (retryParams is Result2.Success) {
                                break
                            } else if (retryParams is Result2.Failure) {
                                AnalyticsLogger.log(
                                    "GET_AUTH_PARAM_API",
                                    "Failed : ${retryParams.errorMessage.message}",
                                    AnalyticsLogger.LogLevel.FAILURE
                                )
                            }
                        } catch (throwable: Exception) {
                            presenter.onError(throwable)
                        }
                    }
                }
            }
            val currentTime = Clock.System.now().toEpochMilliseconds()
            // Milliseconds since startTime; for example, a start of 10,000 and a current time of
            // 10,250 logs "Meeting params fetched in 250 ms".
            val duration = currentTime - startTime
            val durationStr = " ms"
            val timeLogMsg = "Meeting params fetched in $duration$durationStr"
            AnalyticsLogger.log("INIT_MEETING_TIMELINE", timeLogMsg)
            if (result is Result2.Success) {
                val meetingParams = result.response
                presenter.logAuthParams(meetingParams)
                // isAudioMuted true maps to UNMUTE with isEnabled true, and false maps to MUTE
                // with isEnabled false. The video flag is mapped the same way.
                val audioMuteState = if (isAudioMuted) MuteAction.UNMUTE else MuteAction.MUTE
                val audioMediaInfo = UserMediaInfo(StreamType.AUDIO, audioMuteState, isAudioMuted)
                val videoMuteState = if (isVideoMuted) MuteAction.UNMUTE else MuteAction.MUTE
                val videoMediaInfo = UserMediaInfo(StreamType.VIDEO, videoMuteState, isVideoMuted)
                val authToken = authParamsRef.element!!

                val user = User(
                    displayName, ParticipantRole.PRESENTER, audioMediaInfo, videoMediaInfo, audioDeviceType, conferenceId, emailID = emailId
                )

                val deviceInfo = DeviceInfo(
                    ClientConfig.MANUFACTURER, ClientConfig.MODEL, ClientConfig.OS_TYPE, ClientConfig.OS_VERSION, ClientConfig.APP_VERSION, ClientConfig.APP_VERSION_CODE
                )

                val sessionData = sessionStatus.element!!
                val roomKey = sessionData.session!!
                val resolvedJoinLink = joinLink ?: "$baseUrl/join?key=$meetingKey"
                val resolvedStartLink = "$baseUrl/meeting-start?key=$meetingKey"
                val endTimeStamp = roomKey.startDateTimeInMilli + roomKey.duration
                // Unlike the new-meeting path, statusWhileStarting comes from the session's
                // reported status and may be null.
                val status = sessionStatus.element!!.session?.sessionStatus
                val meetingDetails = MeetingDetails(
                    meetingKey = meetingKey,
                    topic = roomKey.topic,
                    duration = roomKey.duration,
                    timeZone = roomKey.timeZone,
                    startDateTimeInMilli = roomKey.startDateTimeInMilli,
                    endTimeInMillis = endTimeStamp,
                    timezoneRegion = roomKey.timezoneRegion,
                    presenterName = roomKey.presenterName,
                    token = authToken.token,
                    joinLink = resolvedJoinLink,
                    startUrl = resolvedStartLink,
                    params = meetingParams.meetingParams,
                    mediaId = null,
                    pwd = pwd,
                    secondaryServer = null,
                    statusWhileStarting = status,
                    instanceId = roomKey.instanceId,
                    zsoid = roomKey.zsoid.toString(),
                    isLocked = roomKey.isLocked,
                    isCliqFileUpload = roomKey.isCliqFileUpload,
                    sessionType = roomKey.sessionType
                )

                // Same order as the new-meeting path: sessionInfo is assigned before
                // removeInvalidServers and getIxvaLorDetails read it, and onMeetingEnded comes
                // last.
                presenter.sessionInfo = SessionInfo(
                    sessionKey = meetingKey,
                    tokenParams = authToken,
                    sessionParams = meetingParams.meetingParams,
                    sessionId = "",
                    user = user,
                    deviceInfo = deviceInfo,
                    isReconnect = false,
                    meetingDetails = meetingDetails
                )
                presenter.removeInvalidServers()
                presenter.getIxvaLorDetails(conferenceId)
                presenter.onMeetingEnded()
            } else {
                // The cast holds because the when expressions on Result2 above are exhaustive with
                // just Success and Failure.
                val failure = result as Result2.Failure
                AnalyticsLogger.log(
                    "GET_AUTH_PARAM_API",
                    "Failed : ${failure.errorMessage.message}",
                    AnalyticsLogger.LogLevel.FAILURE
                )
                val code = failure.errorMessage
                val throwable = code.cause
                // This path checks the error's cause rather than its error type. Such failures go
                // to onRoomStateChanged without a restart.
                if (throwable is RoomStateError) {
                    presenter.onRoomStateChanged(code)
                } else if (!presenter.meetingStatusFlow.value) {
                    val state = presenter.connectionState
                    // Relaunch the scheduled meeting start at most eight times
                    if (state < 8) {

                        // The counter is shared with the join and new-meeting paths. At 7 it
                        // allows one more restart and becomes 8.
                        presenter.connectionState = state + 1
                        // The restart runs on the presenter's current scope, which after a
                        // conference-id start is the caller's scope.
                        presenter.coroutineScope.launch(
                            block = ScheduledMeetingLaunchCoroutine(
                                presenter, displayName, conferenceId,
                                isVideoMuted, isAudioMuted, emailId,
                                meetingKey, audioDeviceType,
                                joinLink, baseUrl, pwd
                            )
                        )
                    } else {
                        presenter.onUserEvent(WsError.ServerError(code))
                    }
                } else {
                    presenter.onUserEvent(WsError.ServerError(code))
                }
            }
        }
    }

    /**
     * The retry bounds above are written as literals, 3 for auth-param retries and 8 for restarts,
     * equal to MAX_SERVER_RETRIES and MAX_PENDING_REQUESTS. Changing a constant does not change
     * those bounds.
     */
    companion object {
        const val MAX_SERVER_RETRIES = 3
        const val MAX_RECONNECT_ATTEMPTS = 3
        const val MAX_PENDING_REQUESTS = 8
    }
}
