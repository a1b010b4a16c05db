/*
 * Handles the presenter-token result: it masks and logs the token, saves the token and its client
 * ID into shared refs, and builds a SessionJoinRequest2 from the stored session and meeting
 * details to start the session stream through the network repository. It relies on
 * sessionDetailsRef and meetingDetailsRef having been filled by earlier steps such as
 * CreateMeetingSession and FetchMeetingDetails. A failure result is logged and rethrown.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.SessionJoinRequest2
import app.meeting.request.SessionStatus
import app.meeting.request.SessionStreamUseCase
import meeting.model.SessionToken
import app.meeting.request.SessionTokenRequest
import app.meeting.request.UserType
import app.network3.Result2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import meeting.model.SessionDetails

class FetchPresenterToken(
    private val sessionTokenRef: Ref.ObjectRef<SessionToken>,
    private val clientIdRef: Ref.ObjectRef<String>,
    private val dataSource: MeetingAPIDataSource,
    private val sessionDetailsRef: Ref.ObjectRef<SessionDetails>,
    private val zuid: String,
    private val name: String,
    private val meetingDetailsRef: Ref.ObjectRef<SessionStatus>
){
    operator fun invoke(input: Result2<SessionTokenRequest>): Flow<Result2<RtcpMeetingCredentialsResponse>> {
        when( input ) {
            is Result2.Success -> {
                // only the part before "_tok_" is logged, the rest of the token is masked
                AnalyticsLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_PRESENTER_TOKEN_API", "Success: token = ${if (!input.response.sessionToken.token.isBlank()) input.response.sessionToken.token.substringBefore("_tok_", "") + "_tok_****" else "Empty"}")
                sessionTokenRef.element = input.response.sessionToken
                clientIdRef.element = input.response.sessionToken.clientID
                // A fresh SessionStreamUseCase is built on every call. A null session yields the
                // string "null" as zohoUniqueID, while a null session or sessionType makes the !!
                // throw NullPointerException.
                return SessionStreamUseCase(
                    repository = dataSource.network
                ).invoke(
                    SessionJoinRequest2(
                        meetingKey = sessionDetailsRef.element!!.meetingKey,
                        authToken = input.response.sessionToken.token,
                        zuid = zuid,                    //ZUID ,
                        displayName = name,             //PARTICIPANT NAME
                        zohoUniqueID = meetingDetailsRef.element!!.session?.zsoId.toString(),
                        sessionType = meetingDetailsRef.element!!.session?.sessionType!!,
                        userType = UserType.PRESENTER
                    )
                )
            }

            is Result2.Failure -> {
                AnalyticsLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_PRESENTER_TOKEN_API", "Failed : ${input.errorMessage.message}")
                throw input.errorMessage
            }
        }
    }
}
