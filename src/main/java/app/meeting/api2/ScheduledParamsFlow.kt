package app.meeting.api2

import api.AuthParamsResponse
import api.GetAuthParamsRequest
import api.MediaServer
import api.MeetingDetailsResponse
import api.MeetingService
import api.ParamType
import app.session.model.DeviceInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import logging.MeetingLogger
import mapper.toStreamInfo
import model.AuthToken
import app.monitoring.MonitoringUtils
import result.ApiResult
import app.session.model.AudioRoute
import session.DeviceDetails
import session.MediaState
import session.MediaType
import session.MeetingContext
import session.MuteState
import session.ParticipantInfo
import app.session.model.ParticipantRole
import session.SessionInfo
import time.Timestamp

/**
 * Builds the presenter's SessionInfo for a scheduled meeting from an auth-params result, retrying
 * the fetch when that is allowed. State is shared through Ref.ObjectRef holders: the class reads
 * the auth token, media server, meeting details and meeting client id from them and writes the
 * finished SessionInfo into sessionInfoRef. The meeting details and meeting client id must be set
 * before the returned flow is collected.
 */
internal class ScheduledParamsFlow(
    private val retryEnabled: StateFlow<Boolean>,
    private val authTokenRef: Ref.ObjectRef<AuthToken?>,
    private val zuid: String,
    private val recordingFetcher: MeetingService,
    private val startedAt: Long,
    private val audioUnmuted: Boolean,
    private val videoUnmuted: Boolean,
    private val sessionInfoRef: Ref.ObjectRef<SessionInfo?>,
    private val presenterName: String,
    private val audioRoute: AudioRoute,
    private val presenterEmail: String,
    private val mediaServerRef: Ref.ObjectRef<MediaServer?>,
    private val meetingDetailsRef: Ref.ObjectRef<MeetingDetailsResponse?>,
    private val meetingKey: String,
    private val dataSource: MeetingAPIDataSource,
    private val joinUrlOverride: String?,
    private val serverBase: String,
    private val meetingClientIdRef: Ref.ObjectRef<String?>,
    private val clientIdValue: String
) {
    /**
     * Retries run eagerly, before any flow is returned. A final Error is logged and its exception
     * is thrown, while a final Success yields a cold flow that emits one Success when collected.
     */
    suspend fun collectParams(result: ApiResult<AuthParamsResponse>): Flow<ApiResult<SessionInfo>> {
        // Holds the latest result across the retry loop, so the last attempt that returned wins,
        // even when that attempt was an Error.
        val paramResponse = Ref.ObjectRef<ApiResult<AuthParamsResponse>>()
        paramResponse.element = result
        // Retries only when the incoming result failed, retrying is switched on at this moment,
        // and a token is present; otherwise the given result is used as it is.
        if (result is ApiResult.Error && retryEnabled.value && authTokenRef.element != null) {
            // Up to three more attempts; an attempt that throws is skipped.
            var retryCount = 0
            // At most three calls are made. For example, throw, then Error, then Success gives
            // three calls and keeps the Success.
            while (retryCount < 3) {
                // The token is re-read from the shared ref on each attempt.
                val getAuthParamsReq = GetAuthParamsRequest(authTokenRef.element!!.token, ParamType.AUTH_PARAM, zuid)
                // The count rises before the call, so an attempt that throws still uses up one of
                // the three.
                retryCount++
                val response = try {
                    // Only the first value of the service's flow is taken.
                    recordingFetcher.getAuthParams(getAuthParamsReq).first()
                } catch (e: Exception) {
                    // A thrown attempt leaves the previous result in place; if all three throw,
                    // the original Error remains and is thrown below.
                    continue
                }
                paramResponse.element = response
                // Success ends the loop, while each Error is logged and the loop goes on.
                when (response) {
                    is ApiResult.Success -> break
                    is ApiResult.Error -> logFailure(
                        "Failed : ",
                        response.exception.errorMessage,
                        MeetingLogger,
                        MeetingLogger.Status.FAILURE,
                        "GET_AUTH_PARAM_API"
                    )
                }
            }
        }
        // Elapsed time is measured from startedAt, so it includes any retries, and it is logged on
        // both success and failure.
        MeetingLogger.log(
            "INIT_MEETING_TIMELINE",
            "Meeting params fetched in ${Timestamp.now().toEpochMillis() - startedAt} ms"
        )
        return when (val response = paramResponse.element) {
            is ApiResult.Success -> flow {
                val params = (paramResponse.element as ApiResult.Success<AuthParamsResponse>).data
                // The mute state and the flag both follow the constructor booleans:
                // audioUnmuted=false gives MUTE and false.
                val audioInfo = MediaState(
                    MediaType.AUDIO,
                    if (audioUnmuted) MuteState.UNMUTE else MuteState.MUTE,
                    audioUnmuted
                )
                val videoInfo = MediaState(
                    MediaType.VIDEO,
                    if (videoUnmuted) MuteState.UNMUTE else MuteState.MUTE,
                    videoUnmuted
                )
                // authTokenRef must hold a token when the flow is collected, or this line throws a
                // NullPointerException.
                val authToken = authTokenRef.element!!
                val participant = ParticipantInfo(
                    presenterName,
                    ParticipantRole.PRESENTER,
                    audioInfo,
                    videoInfo,
                    audioRoute,
                    zuid,
                    email = presenterEmail
                )
                val deviceDetails = DeviceDetails(
                    DeviceInfo.MANUFACTURER,
                    DeviceInfo.MODEL,
                    DeviceInfo.OS_NAME,
                    DeviceInfo.OS_VERSION,
                    DeviceInfo.APP_VERSION,
                    DeviceInfo.SDK_INT
                )
                // Is null when no media server is set.
                val streamInfo = mediaServerRef.element?.toStreamInfo()
                // Throws UninitializedPropertyAccessException if the meeting details are unset, or
                // NullPointerException if their meeting is null. The end time is startTime plus
                // duration, so 1000 and 60 give 1060. The join URL is the override when one is
                // given, otherwise it is built from serverBase and the key.
                val meetingContext = meetingDetailsRef.lateinitElement("meetingDetails").meeting!!.let { meeting ->
                    MeetingContext(
                        meetingKey,
                        meeting.topic,
                        meeting.duration,
                        meeting.timezone,
                        meeting.startTime,
                        meeting.startTime + meeting.duration,
                        meeting.hostName,
                        meeting.hostId,
                        authTokenRef.element!!.token,
                        joinUrlOverride ?: "$serverBase/join?key=$meetingKey",
                        "$serverBase/meeting-start?key=$meetingKey",
                        (paramResponse.element as ApiResult.Success<AuthParamsResponse>).data.params.apply {
                            // Mutates the params object inside the Success result in place, so the
                            // params.params passed to SessionInfo below carries this id. With no
                            // media server it becomes the string "null".
                            mediaServerId = mediaServerRef.element?.id.toString()
                        },
                        null,
                        clientIdValue,
                        null,
                        authParams = authTokenRef.element,
                        agenda = meeting.agenda,
                        meetingId = meeting.meetingId.toString(),
                        isRecurring = meeting.isRecurring,
                        mediaServer = mediaServerRef.element,
                        recurrence = meetingDetailsRef.lateinitElement("meetingDetails").meeting?.recurrence,
                        isLocked = meeting.isLocked,
                        meetingClientId = meetingClientIdRef.lateinitElement("meetingClientId"),
                        password = meeting.password,
                        settings = meeting.settings,
                        isWebinar = meeting.isWebinar,
                        isRecordingEnabled = meeting.isRecordingEnabled,
                        category = meeting.category,
                        host = meeting.host,
                        orgId = meeting.orgId
                    )
                }
                // Stored in the shared ref first, because both the monitoring call and the
                // emission read it back from there.
                sessionInfoRef.element = SessionInfo(
                    meetingKey,
                    authToken,
                    params.params,
                    meetingKey,
                    participant,
                    deviceDetails,
                    false,
                    meetingContext = meetingContext,
                    streamInfo = streamInfo
                )
                // Reports the new session to monitoring with the PRESENTER role, using the key and
                // context from the stored session.
                MonitoringUtils.onSessionCreated(
                    sessionInfoRef.lateinitElement("sessionInfo").meetingContext.meetingKey,
                    sessionInfoRef.lateinitElement("sessionInfo").meetingContext,
                    presenterName,
                    dataSource.context,
                    ParticipantRole.PRESENTER
                )
                // A single emission, after which the flow completes.
                emit(ApiResult.Success(sessionInfoRef.lateinitElement("sessionInfo")))
            }
            is ApiResult.Error -> {
                logFailure(
                    "Failed : ",
                    response.exception.errorMessage,
                    MeetingLogger,
                    MeetingLogger.Status.FAILURE,
                    "GET_AUTH_PARAM_API"
                )
                // The exception propagates to the caller of collectParams itself, not through a
                // flow.
                throw response.exception
            }
        }
    }
}

// Captured lateinit values: reading one before it is set fails the way a lateinit property does.
private fun <T : Any> Ref.ObjectRef<T?>.lateinitElement(name: String): T =
    element ?: throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
