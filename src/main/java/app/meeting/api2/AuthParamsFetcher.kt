/*
 * Turns the result of a meeting-parameters request into the session description used to join a
 * meeting. If the first result failed and retries are allowed, it asks the recording fetcher for
 * auth params up to three times, then logs how long the parameters took. A final failure is thrown
 * straight from invoke. A success becomes a cold flow that, on collection, builds a SessionInfo2
 * from the constructor values and the session status, stores it in the mutable fields and emits it
 * once.
 */
package app.meeting.api2

import app.config.Configuration
import app.meeting.api.AnalyticsLogger
import app.meeting.api.MeetingUrls
import app.meeting.request.AuthParamType
import app.meeting.request.MeetingParamsState
import app.meeting.request.RecordingFetcher
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenRequest
import app.network3.Result2
import app.session.model.AudioRoute
import app.session.model.DeviceInfo
import app.session.model.MeetingDetails2
import app.session.model.MuteAction
import app.session.model.ParticipantRole
import app.session.model.SessionInfo2
import app.session.model.StreamType
import app.session.model.User
import app.session.model.UserMediaInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock

/**
 * The var parameters are read while the session is built. Two of them, sessionInfo and
 * meetingDetails, are overwritten each time the returned flow is collected, so one instance keeps
 * the last session it built.
 */
internal class AuthParamsFetcher(
    private val authRetryDisabled: Boolean,
    private val retryAllowed: StateFlow<Boolean>,
    private var sessionTokenRequest: SessionTokenRequest?,
    private val zuid: String,
    private val recordingFetcher: RecordingFetcher,
    private val startTimeMillis: Long,
    private val useRtcpUserId: Boolean,
    private var sessionInfo: SessionInfo2?,
    private var sessionStatus: SessionStatus,
    private val displayName: String,
    private val emailId: String,
    private var meetingDetails: MeetingDetails2?,
    private var rtcpCredentials: RtcpMeetingCredentialsResponse?,
    private val token: String?,
    private val meetingKey: String,
    private var meetingClientId: String?
) {
    /**
     * This must be called from a coroutine because the retry loop suspends on the fetcher. A
     * failure is thrown here, before any flow is returned, while errors in building the session
     * show up only when the flow is collected.
     */
    suspend operator fun invoke(initialResult: Result2<MeetingParamsState>): Flow<Result2<SessionInfo2>> {
        var meetingParamsResult: Result2<MeetingParamsState> = initialResult
        if (authRetryDisabled.not()) {
            val state = meetingParamsResult
            // Retrying needs all three conditions: the first result failed, retryAllowed is true
            // at this moment (its value is read once, not observed), and a session token exists
            // for the request. A success, or authRetryDisabled, skips the loop.
            if (state is Result2.Failure && retryAllowed.value && sessionTokenRequest != null) {
                var attempts = 0
                while (attempts < 3) {
                    val authParams = ServerTokenParams(
                        authToken = sessionTokenRequest!!.sessionToken.token,
                        authParamReqType = AuthParamType.PARAM,
                        zuid = zuid
                    )
                    // The count rises before the request, so an attempt that throws still uses one
                    // of the three tries, and the continue below cannot loop forever.
                    attempts++
                    // A failed request is retried silently until the attempts run out
                    val newState = try {
                        // first() takes only the fetcher flow's first emission and ignores any
                        // later values.
                        recordingFetcher.getAuthParams(authParams).first()
                    } catch (e: Exception) {
                        continue
                    }
                    meetingParamsResult = newState
                    // Each new result replaces the previous one, so after three failures the last
                    // failure is the one handled below.
                    if (meetingParamsResult is Result2.Success) break
                    if (meetingParamsResult is Result2.Failure) {
                        AnalyticsLogger.log(
                            "GET_AUTH_PARAM_API",
                            "Failed : ${(meetingParamsResult as Result2.Failure).errorMessage.description}",
                            AnalyticsLogger.LogLevel.FAILURE
                        )
                    }
                }
            }
        }
        // The time is measured from startTimeMillis whether or not retries ran; a start of 10_000
        // and a current time of 12_500 log 2500 ms.
        AnalyticsLogger.log("INIT_MEETING_TIMELINE", "Meeting params fetched in ${Clock.System.now().toEpochMilliseconds() - startTimeMillis} ms")
        return when (val r = meetingParamsResult) {
            is Result2.Failure -> {
                AnalyticsLogger.log(
                    "GET_AUTH_PARAM_API",
                    "Failed : ${r.errorMessage.description}",
                    AnalyticsLogger.LogLevel.FAILURE
                )
                // errorMessage itself is thrown, so callers receive the failure as an exception
                // rather than as a Failure value.
                throw r.errorMessage
            }
            is Result2.Success -> {
                // Nothing in this block runs until a collector subscribes, and each collection
                // rebuilds the session and writes the fields again.
                flow {
                    val meetingParams = r.value.meetingParams
                    // Without the rtcp user id, the meeting params' client id is copied onto the
                    // session token. With it, the same params object gets the rtcp user id as its
                    // client id during the build below.
                    if (useRtcpUserId.not()) {
                        sessionTokenRequest?.sessionToken?.setClientID(meetingParams.clientId)
                    }
                    // Audio and video both start muted, with no microphone access, and the audio
                    // route below is NONE.
                    val audioMediaInfo = UserMediaInfo(type = StreamType.AUDIO, action = MuteAction.MUTE, microPhoneAccess = false)
                    val videoMediaInfo = UserMediaInfo(type = StreamType.VIDEO, action = MuteAction.MUTE, microPhoneAccess = false)
                    // sessionStatus.session, sessionTokenRequest and meetingClientId must be
                    // non-null, or the !! operators throw when the flow is collected.
                    // meetingParams and meetingJoinParams are the same object after apply. The end
                    // time is the start plus the duration: a start of 1_000 and a duration of 600
                    // give 1_600. The details token prefers the constructor token and falls back
                    // to the session token's own value. The join link is the base URL followed by
                    // /join?key= and the meeting key.
                    val updatedSessionInfo = SessionInfo2(
                        sessionKey = sessionStatus.session!!.meetingKey,
                        sessionToken = sessionTokenRequest!!.sessionToken,

                        meetingParams = meetingParams.apply { if (useRtcpUserId) clientId = rtcpCredentials?.rtcpUserid.toString() },
                        sessionId = sessionStatus.session?.sessionId.toString(),
                        userDetails = User(
                            userName = displayName,
                            role = ParticipantRole.PARTICIPANT,
                            audioInfo = audioMediaInfo,
                            videoInfo = videoMediaInfo,
                            activeAudioDeviceType = AudioRoute.NONE,
                            zuid = zuid,
                            emailId = emailId
                        ),
                        deviceDetails = DeviceInfo(
                            Configuration.MANUFACTURER,
                            Configuration.MODEL,
                            Configuration.OS_NAME,
                            Configuration.OS_VERSION,
                            Configuration.APP_VERSION,
                            Configuration.APP_VERSION_CODE
                        ),
                        isReconnecting = false,
                        meetingDetails = sessionStatus.session!!.let { session ->
                            MeetingDetails2(
                                meetingKey = meetingKey,
                                topic = session.topic,
                                duration = session.duration,
                                timeZone = session.timeZone,
                                startTimeInMillis = session.startDateTimeInMillis,
                                endTimeInMillis = session.startDateTimeInMillis + session.duration,
                                timezoneRegion = session.timezoneRegion,
                                host = session.presenterName,
                                sessionToken = token ?: sessionTokenRequest!!.sessionToken.token,
                                joinUrl = MeetingUrls.baseUrl + "/join?key=" + meetingKey,
                                meetingJoinParams = meetingParams.apply { if (useRtcpUserId) clientId = rtcpCredentials?.rtcpUserid.toString() },
                                featureAvailability = null,
                                isPasscodeRequired = session.encryptPwd,
                                joinParams = null,
                                instanceId = session.instanceId,
                                zsoId = session.zsoId.toString(),
                                isMeetingLocked = session.isLocked,
                                isCliqFileUploadWebinarEnabled = session.isCliqFileUploadWebinar,
                                zvp = session.zvp,
                                sipCredsWithSessionId = sessionTokenRequest!!.sessionToken,
                                clientId = meetingClientId!!,
                                featureAvailability2 = session.featureAvailability,
                                recEndedStatus = session.recEndedStatus,
                                wmsOnly = session.wmsOnly,
                                chatStatus = session.chatStatus,
                                sessionType = session.sessionType,
                                postAttendeeUrl = session.postAttendeeUrl
                            )
                        }
                    )
                    // The latest built session and its meeting details stay on the instance after
                    // they are emitted.
                    sessionInfo = updatedSessionInfo
                    meetingDetails = sessionInfo?.meetingDetails
                    // The flow emits exactly one value and then completes.
                    emit(Result2.Success(updatedSessionInfo))
                }
            }
        }
    }
}
