package meeting.session.presenter

import app.meeting.api.AnalyticsLogger
import app.meeting.request.AuthParamType
import app.meeting.request.MeetingParamsState
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionStatus
import app.network3.Result2
import app.network3.RoomStateError
import app.session.model.AudioRoute
import app.session.model.DeviceInfo
import app.session.model.MeetingDetails2
import app.session.model.MuteAction
import app.session.model.ParticipantRole
import app.session.model.SessionInfo2
import app.session.model.StreamType
import app.session.model.User
import app.session.model.UserMediaInfo
import config.ClientConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import meeting.model.SessionToken
import meeting.model.WsError
import kotlin.jvm.internal.Ref

class SessionPresenter(
    private val fetchAccessTokenUseCase: FetchAccessTokenUseCase,
    private val sessionStartUseCase: SessionStartUseCase,
    private val joinSessionUseCase: JoinSessionUseCase,
    private val endMeetingUseCase: EndMeetingUseCase,
    private val ixvaLorDetailsUseCase: IxvaLorDetailsUseCase,
    private val waitingListUseCase: WaitingListUseCase,
    private val callbackFlow: ICallbackFlowDataStore
) {

    private var connectionState = 0

    private var meetingStatusFlow: StateFlow<Boolean> = MutableStateFlow(false)

    private lateinit var coroutineScope: CoroutineScope

    private lateinit var sessionInfo: SessionInfo2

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
        coroutineScope = scope
        val authParamsRef: Ref.ObjectRef<SessionToken?> = Ref.ObjectRef()
        // All token fetching and result handling run inside this coroutine; exceptions escaping
        // the collector are passed to onError instead of cancelling the scope.
        coroutineScope.launch {
            val fetchStartTime = Clock.System.now().toEpochMilliseconds()
            val params = ServerTokenParams(
                token = authParamsRef.element?.token,
                type = AuthParamType.AUTH_PARAM,
                id = conferenceId
            )
            try {
                val collector = StartScheduledMeetingCollector(
                    this@SessionPresenter, authParamsRef,
                    conferenceId, fetchStartTime, isAudioMuted, isVideoMuted, meetingKey, displayName, audioDeviceType, emailId,
                    sessionStatus, joinLink, baseUrl, pwd
                )
                fetchAccessTokenUseCase.invoke(params).collect(collector)
            } catch (ex: Exception) {
                onError(ex)
            }
        }
    }

    /**
     * Collects token-fetch results for one scheduled-meeting start and either builds the session
     * info or handles the failure.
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

        private suspend fun onAuthParamsResult(value: Result2<MeetingParamsState>) {
            var result=value
            // Retry fetching the auth params up to three times
            if (result is Result2.Failure) {
                // Retries run only when the meeting status flow reports true and a token is
                // already held; otherwise the first failure is handled as is.
                if (presenter.meetingStatusFlow.value && authParamsRef.element != null) {
                    // Each attempt replaces the result, so after the loop the result is the last
                    // response received, or the original failure if every call threw.
                    for (i in 0 until 3) {
                        val params = ServerTokenParams(
                            token = authParamsRef.element!!.token,
                            type = AuthParamType.AUTH_PARAM,
                            id = conferenceId
                        )
                        var retryParams: Result2<MeetingParamsState>? = null
                        // An exception here is reported through onError and the loop moves on to
                        // the next attempt rather than leaving the collector.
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
            // Duration is measured from the time taken before the first token fetch, so retry time
            // is included; for example, starting at 1000 and ending at 1450 logs "Meeting params
            // fetched in 450 ms".
            val currentTime = Clock.System.now().toEpochMilliseconds()
            val duration = currentTime - startTime
            val durationStr = " ms"
            val timeLogMsg = "Meeting params fetched in $duration$durationStr"
            AnalyticsLogger.log("INIT_MEETING_TIMELINE", timeLogMsg)
            if (result is Result2.Success) {
                val meetingParams = result.value
                presenter.logAuthParams(meetingParams)
                val audioMuteState = if (isAudioMuted) MuteAction.UNMUTE else MuteAction.MUTE
                val audioMediaInfo = UserMediaInfo(StreamType.AUDIO, audioMuteState, isAudioMuted)
                val videoMuteState = if (isVideoMuted) MuteAction.UNMUTE else MuteAction.MUTE
                val videoMediaInfo = UserMediaInfo(StreamType.VIDEO, videoMuteState, isVideoMuted)
                // The token, the session status and its session must all be non-null on success,
                // or the non-null assertions throw.
                val authToken = authParamsRef.element!!

                val user = User(
                    displayName, ParticipantRole.PRESENTER, audioMediaInfo, videoMediaInfo, audioDeviceType, conferenceId, emailId = emailId
                )

                val deviceInfo = DeviceInfo(
                    ClientConfig.appName, ClientConfig.appVersion, ClientConfig.osName, ClientConfig.osVersion, ClientConfig.deviceModel, ClientConfig.deviceId
                )

                val sessionData = sessionStatus.element!!
                val roomKey = sessionData.session!!
                val resolvedJoinLink = joinLink ?: "$baseUrl/join?key=$meetingKey"
                val resolvedStartLink = "$baseUrl/meeting-start?key=$meetingKey"
                // End time is the session start plus its duration, so both must use the same unit,
                // as with a start of 1000 and a duration of 600000 giving 601000.
                val endTimeStamp = roomKey.startDateTimeInMillis + roomKey.duration
                val status = sessionStatus.element!!.session?.sessionStatus
                val meetingDetails = MeetingDetails2(
                    meetingKey = meetingKey,
                    topic = roomKey.topic,
                    duration = roomKey.duration,
                    timeZone = roomKey.timeZone,
                    startDateTimeInMillis = roomKey.startDateTimeInMillis,
                    endDateTimeInMillis = endTimeStamp,
                    timeZoneRegion = roomKey.timezoneRegion,
                    hostName = roomKey.presenterName,
                    token = authToken.token,
                    joinLink = resolvedJoinLink,
                    startLink = resolvedStartLink,
                    meetingParams = meetingParams.meetingParams,
                    webJoinLink = null,
                    password = pwd,
                    zoomMeetingId = null,
                    sessionStatus = status,
                    instanceId = roomKey.instanceId,
                    zpsid = roomKey.zsoId.toString(),
                    isLocked = roomKey.isLocked,
                    autoRecordingEnabled = roomKey.isCliqFileUpload,
                    sessionType = roomKey.sessionType
                )

                // The session info is stored on the presenter before the follow-up calls below
                // run; selfId stays empty and hasJoined2 false at this point.
                presenter.sessionInfo = SessionInfo2(
                    roomId = meetingKey,
                    token = authToken,
                    meetingParams = meetingParams.meetingParams,
                    selfId = "",
                    selfInfo = user,
                    deviceInfo = deviceInfo,
                    hasJoined2 = false,
                    roomDetails = meetingDetails
                )
                presenter.removeInvalidServers()
                presenter.getIxvaLorDetails(conferenceId)
                presenter.onMeetingEnded()
            } else {
                // Any result that is not a success is cast as a failure here, so the cast throws
                // if Result2 ever gains another subtype.
                val failure = result as Result2.Failure
                AnalyticsLogger.log(
                    "GET_AUTH_PARAM_API",
                    "Failed : ${failure.errorMessage.message}",
                    AnalyticsLogger.LogLevel.FAILURE
                )
                val code = failure.errorMessage
                val throwable = code.cause
                // A room-state cause is routed to the room-state handler regardless of meeting
                // status or relaunch count.
                if (throwable is RoomStateError) {
                    presenter.onRoomStateChanged(code)
                } else if (!presenter.meetingStatusFlow.value) {
                    // The relaunch counter lives on the presenter, so it is shared across every
                    // start attempt on this instance and is never reset here.
                    val state = presenter.connectionState
                    // Relaunch the scheduled meeting start at most eight times
                    if (state < 8) {

                        presenter.connectionState = state + 1
                        // The relaunch runs in the scope saved by startScheduledMeeting, so that
                        // method must have run before any collector is used.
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

}
