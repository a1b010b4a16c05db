/*
 * Handles a presenter session-token result and chains it into the RTCP credential request. On
 * success it writes the token and its client ID into shared Ref cells, so the caller and later
 * stages read the same values. It then asks for presenter credentials using meeting details that
 * must already be stored in meetingDetails. On failure it logs and rethrows, so no flow is
 * returned.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.network3.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import meeting.model.SessionToken
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenRequest
import app.meeting.request.UserType
import kotlin.jvm.internal.Ref

internal class ScheduledPresenterTokenLambda(
    private val sessionToken: Ref.ObjectRef<SessionToken>,
    private val clientId: Ref.ObjectRef<String>,
    private val meetingDetails: Ref.ObjectRef<SessionStatus>,
    private val dataSource: MeetingAPIDataSource,
    private val accessKey: String,
    private val clientKey: String,
    private val presenterEmail: String,
) {
    suspend operator fun invoke(it: Result2<SessionTokenRequest>): Flow<Result2<RtcpMeetingCredentialsResponse>> {
        when (it) {
            is Result2.Success -> {
                // If the token lacks the delimiter, substringBefore returns the empty fallback, so
                // the log shows only the masked suffix.
                val response = it.response
                // only the part of the token before "_tok_" is logged
                AnalyticsLogger.log(
                    AnalyticsLogger.LogLevel.INFO,
                    "GET_PRESENTER_TOKEN_API",
                    "Success: token = ${if (response.sessionToken.token.isNotBlank()) response.sessionToken.token.substringBefore("_tok_", "") + "_tok_****" else "Empty"}"
                )
                sessionToken.element = response.sessionToken
                clientId.element = response.sessionToken.clientID

                // getRtcpMeetingCredentials runs here, inside invoke, before the one-item flow is
                // built. meetingDetails must hold a session with a sessionType, or the !! throws
                // NullPointerException.
                return flowOf(
                    dataSource.getRtcpMeetingCredentials(
                        accessKey,
                        sessionToken.element?.token!!,
                        clientKey,
                        meetingDetails.element!!.session?.zsoId.toString(),
                        presenterEmail,
                        UserType.PRESENTER,
                        meetingDetails.element!!.session?.sessionType!!,
                    )
                )
            }

            is Result2.Failure -> {
                AnalyticsLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_PRESENTER_TOKEN_API", "Failed : ${it.errorMessage.reason}")
                // Rethrowing hands the error to the caller of invoke as an exception instead of
                // emitting a Failure item.
                throw it.errorMessage
            }
        }
    }
}
