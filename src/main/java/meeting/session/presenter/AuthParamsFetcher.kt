/*
 * Resolves the meeting parameters and turns them into a flow of session results. If the first
 * parameter request failed while the meeting status flow is true and a session token is held, the
 * auth-params use case is called again until one call succeeds or three attempts are used. A
 * success is handed to MeetingStateBuilder through the shared response reference, and the builder
 * runs only when the returned flow is collected. A final failure is logged and thrown at once
 * instead of being returned.
 */
package meeting.session.presenter

import app.meeting.api.AnalyticsLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import app.session.model.AudioRoute
import app.session.model.SessionInfo
import app.network3.Result2
import app.meeting.request.AuthParamType
import app.meeting.request.MeetingParamsState
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenRequest

internal class AuthParamsFetcher(
    private val session: SessionPresenter,
    private val sessionTokenResponse: Ref.ObjectRef<SessionTokenRequest?>,
    private val zuid: String,
    private val startTime: Long,
    private val audioOn: Boolean,
    private val videoOn: Boolean,
    private val sessionStatus: Ref.ObjectRef<SessionStatus?>,
    private val displayName: String,
    private val audioDeviceType: AudioRoute,
    private val emailId: String?,
    private val rtcpResponse: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>,
    private val conferenceId: String?,
    private val sessionKey: String
) {
    suspend operator fun invoke(paramResponse: Result2<MeetingParamsState>): Flow<Result2<SessionInfo>> {
        // Held in a reference so the retry loop can replace it and MeetingStateBuilder can later
        // read the last outcome from the same holder.
        val response = Ref.ObjectRef<Result2<MeetingParamsState>>()
        response.element = paramResponse
        // Retries happen only for a failed first result. Without a true meeting status or a stored
        // token, the failure passes straight to the end.
        if (paramResponse is Result2.Failure &&
            session.meetingStatusFlow.value == true &&
            sessionTokenResponse.element != null
        ) {
            // Fetching the auth params is retried up to three times
            var retryCount = 0
            while (retryCount < 3) {
                val getAuthParamsReq = ServerTokenParams(
                    sessionTokenResponse.element!!.sessionToken.token,
                    AuthParamType.PARAM,
                    zuid
                )
                // The counter moves before the call, so an attempt that throws also uses up one of
                // the three tries.
                retryCount++
                val authParamsResult = try {
                    session.ixvaLorDetailsUseCase(getAuthParamsReq).first()
                } catch (ex: Exception) {
                    session.onError(ex)
                    // A thrown exception leaves response unchanged, so if all three attempts
                    // throw, the original failure is the one thrown below.
                    continue
                }
                response.element = authParamsResult
                when (authParamsResult) {
                    is Result2.Success -> break
                    is Result2.Failure -> AnalyticsLogger.FeatureLogger.log(
                        AnalyticsLogger.LogLevel.FAILURE,
                        "GET_AUTH_PARAM_API",
                        "Failed : " + authParamsResult.errorMessage.message
                    )
                }
            }
        }

        // Logged whatever the outcome. For example, a startTime of 1000 and a current clock of
        // 1450 gives "fetched in 450 ms".
        AnalyticsLogger.log(
            "INIT_MEETING_TIMELINE",
            "Meeting params fetched in " + (Clock.System.now().toEpochMilliseconds() - startTime) + " ms"
        )

        val finalResult: Result2<MeetingParamsState> = response.element
        return when (finalResult) {
            is Result2.Success -> flow<Result2<SessionInfo>> {
                MeetingStateBuilder(
                    session = session,
                    paramResponse = response,
                    sessionTokenRequest = sessionTokenResponse,
                    audioOn = audioOn,
                    videoOn = videoOn,
                    sessionStatus = sessionStatus,
                    displayName = displayName,
                    audioDeviceType = audioDeviceType,
                    zuid = zuid,
                    emailId = emailId,
                    rtcpResponse = rtcpResponse,
                    conferenceId = conferenceId,
                    sessionKey = sessionKey
                ).invoke(this)
            }

            is Result2.Failure -> {
                AnalyticsLogger.FeatureLogger.log(
                    AnalyticsLogger.LogLevel.FAILURE,
                    "GET_AUTH_PARAM_API",
                    "Failed : " + finalResult.errorMessage.message
                )
                // Because this throws rather than emitting a failure, the caller gets the error
                // before any flow exists.
                throw finalResult.errorMessage
            }
        }
    }
}
