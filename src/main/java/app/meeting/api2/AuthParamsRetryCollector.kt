/*
 * Decides whether a failed meeting-params result gets retried, then turns the final result into a
 * session-info flow. Retries happen only when the session is not WMS-only, the input is a Failure,
 * the dialing state currently reads true and a session token is present. In that case auth params
 * are refetched up to three times, keeping the latest result received. It then logs the time
 * elapsed since startTimeMillis. A Success is wrapped in a cold flow driven by MeetingInfoFlow,
 * and a Failure is logged and thrown; meetingDetails must be filled before invoke runs.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.api.AnalyticsLogger.LogLevel
import app.meeting.request.AuthParamType
import app.meeting.request.RecordingFetcher
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionStatus
import app.network3.Result2
import app.network3.Result2.Failure
import app.network3.Result2.Success
import app.session.model.AudioRoute
import app.session.model.SessionInfo2
import app.meeting.request.MeetingParamsState
import app.meeting.request.RtcpMeetingCredentialsResponse
import meeting.model.SessionDetails
import meeting.model.SessionToken
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * invoke reads only meetingDetails.element and sessionToken.element itself; MeetingInfoFlow
 * receives the Ref holders themselves rather than their current contents.
 */
class AuthParamsRetryCollector(
    private val meetingDetails: Ref.ObjectRef<SessionStatus>,
    private val isDialingFlow: StateFlow<Boolean>,
    private val sessionToken: Ref.ObjectRef<SessionToken>,
    private val recordingFetcher: RecordingFetcher,
    private val startTimeMillis: Long,
    private val isHost: Boolean,
    private val isWebinar: Boolean,
    private val sessionInfo: Ref.ObjectRef<SessionInfo2>,
    private val sessionDetails: Ref.ObjectRef<SessionDetails>,
    private val zuid: String,
    private val conferenceId: String,
    private val audioRoute: AudioRoute,
    private val sessionKey: String,
    private val rtcpCredentials: Ref.ObjectRef<RtcpMeetingCredentialsResponse>,
    private val dataSource: MeetingAPIDataSource,
    private val meetingName: Ref.ObjectRef<String>
) {

    companion object {
        private const val CONSTANT_TIMELINE_FEATURE = "INIT_MEETING_TIMELINE"
        private const val AUTH_PARAM_API_NAME = "GET_AUTH_PARAM_API"
        /**
         * Counts total fetch attempts, not extra attempts after the first: the loop stops after
         * the third fetch whether it failed or threw.
         */
        private const val MAX_RETRIES = 3
    }

    suspend operator fun invoke(authParamsResponse: Result2<MeetingParamsState>): Flow<Result2<SessionInfo2>> {
        // Widened to Result2<*> so it can be reassigned; it keeps the last result the loop
        // actually received, so an attempt that throws leaves the earlier Failure in place.
        var authParamsResponse: Result2<*> = authParamsResponse

        // An empty holder throws UninitializedPropertyAccessException, mirroring a lateinit read,
        // before any retry logic runs.
        val details = meetingDetails.element
            ?: throw UninitializedPropertyAccessException("lateinit property meetingDetails has not been initialized")
        val isWmsOnly = details.session?.wmsOnly == true

        // 1. Do auth-params retry ONLY if WMS is false
        if (!isWmsOnly && authParamsResponse is Failure && isDialingFlow.value) {

            // A missing token skips the retry entirely, and the original Failure then reaches the
            // throw below.
            sessionToken.element?.let { token ->
                var retryAttempts = 0
                var result: Result2<MeetingParamsState>?

                do {
                    val serverTokenParams = ServerTokenParams(
                        token = token.token,
                        type = AuthParamType.AUTH_PARAM,
                        zuid = zuid
                    )

                    // Incremented before the call so the continue in the exception handler still
                    // moves toward the bound. Example: attempt 1 Failure, attempt 2 throws,
                    // attempt 3 Success breaks with retryAttempts at 3; if attempt 3 also throws,
                    // the response stays attempt 1's Failure.
                    retryAttempts++

                    try {
                        result = recordingFetcher.fetchParams(serverTokenParams).first()
                        authParamsResponse = result

                        when (result) {
                            is Success -> break
                            is Failure -> AnalyticsLogger.instance.log(
                                LogLevel.FAILURE,
                                AUTH_PARAM_API_NAME,
                                "Failed : ${result.errorMessage.message}"
                            )
                        }
                    } catch (e: CancellationException) {
                        // Rethrown ahead of the broad Exception catch, since CancellationException
                        // is itself an Exception and would otherwise be logged and retried instead
                        // of cancelling the coroutine.
                        throw e
                    } catch (e: Exception) {
                        AnalyticsLogger.instance.log(
                            LogLevel.FAILURE,
                            AUTH_PARAM_API_NAME,
                            "Failed : ${e.message}"
                        )
                        continue
                    }

                } while (retryAttempts < MAX_RETRIES)
            }
        }

        // Timeline log
        AnalyticsLogger.instance.timeline(
            CONSTANT_TIMELINE_FEATURE,
            "Meeting params fetched in ${getCurrentTimeMillis() - startTimeMillis} ms"
        )

        // 2. Handle success cases
        return when (authParamsResponse) {

            is Success<*> -> {
                // flow { } is cold, so the emitter's invoke runs only when the returned flow is
                // collected, once for each collection.
                MeetingInfoFlow(
                    authParamsResponse = authParamsResponse,
                    isHost = isHost,
                    isWebinar = isWebinar,
                    sessionInfo = sessionInfo,
                    sessionDetails = sessionDetails,
                    sessionToken = sessionToken,
                    conferenceId = conferenceId,
                    audioRoute = audioRoute,
                    zuid = zuid,
                    sessionKey = sessionKey,
                    rtcpCredentials = rtcpCredentials,
                    meetingDetails = meetingDetails,
                    dataSource = dataSource,
                    meetingName = meetingName
                ).let { emitter ->
                    flow { emitter.invoke(this) }
                }
            }

            // 3. Handle failure case
            is Failure<*> -> {
                AnalyticsLogger.instance.log(
                    LogLevel.FAILURE,
                    AUTH_PARAM_API_NAME,
                    "Failed : ${authParamsResponse.errorMessage.message}"
                )

                // Throws rather than emitting, so callers get this error as an exception from
                // invoke, not as a flow item.
                throw authParamsResponse.errorMessage
            }
        }
    }
}
