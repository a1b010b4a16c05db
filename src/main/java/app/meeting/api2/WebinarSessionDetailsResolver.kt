/*
 * After the conference lookup succeeds, builds a user-session request whose type depends on the
 * call role and returns the session use case's flow. It reads the session status that a caller
 * must already have stored in the shared holder. A failed lookup is logged and its error thrown.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.SessionStatus
import app.meeting.request.SessionUseCase3
import app.meeting.request.SessionTokenRequest
import app.meeting.request.UserSessionRequest
import app.meeting.request.UserType
import app.network3.Result2
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref
import meeting.CallRole

suspend fun resolveWebinarSessionDetails(
    result: Result2<ConferenceStatusMessage>,
    callRole: CallRole,
    zuid: String,
    sessionId: String,
    registerKey: String,
    sessionDetailsRef: Ref.ObjectRef<SessionStatus?>,
    sessionUseCase: SessionUseCase3
): Flow<Result2<SessionTokenRequest>> = when (result) {
    is Result2.Success -> {
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.INFO,
            "GET_CONF_API",
            "Success : confId = ${result.response.confId.confId}"
        )
        // Admin roles join as PRESENTER and all others as PARTICIPANT; zuid, session id and
        // register key pass through unchanged.
        val sessionRequest = UserSessionRequest(
            if (callRole.isAdmin()) UserType.PRESENTER else UserType.PARTICIPANT,
            zuid,
            sessionId,
            registerKey
        )
        // The holder must be filled before a successful result arrives; a null element throws
        // NullPointerException here.
        val currentSession = sessionDetailsRef.element!!.session
        if (currentSession?.isLocked == true) {
            sessionUseCase(sessionRequest)
        } else {
            sessionUseCase(sessionRequest)
        }
    }
    is Result2.Failure -> {
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.FAILURE,
            "GET_CONF_API",
            "Failed : ${result.errorMessage.message}"
        )
        throw result.errorMessage
    }
}
