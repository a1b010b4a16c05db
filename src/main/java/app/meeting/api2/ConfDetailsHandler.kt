/*
 * Turns the conference-status result into the next step's session-token flow. On Success it logs
 * the server confId and builds a participant auth request. It then checks whether the stored
 * session status is locked and returns either a one-item flow built from sessionKey or the join
 * use case's flow. On Failure it logs and throws the carried error. sessionStatus must hold a
 * value before a successful response arrives.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.api.AnalyticsLogger.LogLevel
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.MeetingJoinUseCase
import app.meeting.request.ParticipantAuthRequest
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenRequest
import app.network3.Result2
import app.network3.Result2.Failure
import app.network3.Result2.Success
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfDetailsHandler(
    private val conferenceId: String,
    private val zuid: String,
    private val encodedEmail: String,
    private val sessionStatus: Ref.ObjectRef<SessionStatus>,
    private val sessionKey: String?,
    private val meetingJoinUseCase: MeetingJoinUseCase
) {
    companion object {
        private const val CONF_API_NAME = "GET_CONF_API"
    }

    suspend operator fun invoke(
        confResponse: Result2<ConferenceStatusMessage>
    ): Flow<Result2<SessionTokenRequest>> {
        return when (confResponse) {
            is Success -> {
                val conferenceStatusMessage = confResponse.response
                AnalyticsLogger.FeatureLogger.log(
                    LogLevel.INFO,
                    CONF_API_NAME,
                    "Success : confId = ${conferenceStatusMessage.confId.confId}"
                )

                // The confId from the server response goes first; the caller's conferenceId goes in
                // the request's password slot (named, as the request orders email, password, zuid).
                val participantAuthRequest = ParticipantAuthRequest(
                    conferenceStatusMessage.confId.confId,
                    encodedEmail = encodedEmail,
                    encryptedPassword = conferenceId,
                    zuid = zuid,
                    rememberMe = false
                )
                // An empty holder throws UninitializedPropertyAccessException, mirroring a
                // lateinit read; this check runs only on the Success path.
                val sessionDetailsResponse = sessionStatus.element
                    ?: throw UninitializedPropertyAccessException("lateinit property sessionDetailsResponse has not been initialized")

                // A locked session skips authenticate and reuses sessionKey, which must then be
                // non-null or checkNotNull throws.
                if (sessionDetailsResponse.session?.isLocked == true) {
                    // checkNotNull runs right away inside invoke, while SessionDetailsEmitter
                    // emits its single Success only when the returned flow is collected.
                    return SessionDetailsEmitter(
                        checkNotNull(sessionKey)
                    ).let { emitter ->
                        flow { emitter.invoke(this) }
                    }
                }

                // Unlocked sessions, including a null session, go through the join use case with
                // the request built above.
                return meetingJoinUseCase(participantAuthRequest)
            }
            is Failure -> {
                AnalyticsLogger.FeatureLogger.log(LogLevel.FAILURE, CONF_API_NAME, "Failed : ${confResponse.errorMessage.message}")
                // Failures are thrown, so this method never returns a flow carrying the conference
                // response's own Failure.
                throw confResponse.errorMessage
            }
        }
    }
}
