/*
 * Asks the server once for a session's status by meeting key and turns the answer into an
 * AutoJoinState. checkSessionStatus builds a KeyValidationHandler over a data manager and runs the
 * request on the IO dispatcher. It passes a successful payload to SessionStateMapper together with
 * whether the auto-join time limit has passed. A missing payload or a failed request becomes
 * AutoJoinState.Failure.
 */
package autojoin

import android.content.Context
import app.meeting.BottomViewHandler
import app.meeting.request.KeyValidationHandler
import app.meeting.request.MeetingJoinRequest3
import app.network3.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network3.AuthenticationServiceProvider
import kotlinx.coroutines.flow.first
import meeting.result.MeetingError2

internal object AutoJoinManager {

    suspend fun checkSessionStatus(
        context: Context,
        meetingKey: String,
        baseUrl: String,
        zuid: String,
        authProvider: AuthenticationServiceProvider,
        isMeeting: Boolean,
        autoJoinTimeLimitMins: Int,
        startTimeMs: Long
    ): AutoJoinState {
        val resolveDecision = SessionStateMapper()
        val getSessionStatusUseCase = KeyValidationHandler(BottomViewHandler.createDataManager(authProvider, context))
        // first() suspends until the flow emits once, ignores later emissions and throws if the
        // flow completes without emitting.
        val result = withContext(Dispatchers.IO) {
            getSessionStatusUseCase
                .invoke(
                    MeetingJoinRequest3(
                        meetingKey = meetingKey,
                        baseURL = baseUrl,
                        zuid = zuid,
                        isMeeting = isMeeting
                    )
                )
                .first()
        }

        // A Success whose response or payload is null has nothing to map, so it falls back to
        // Failure with UnknownError; a Failure keeps only the error's message text.
        return when (result) {
            is Result2.Success -> result.response
                ?.payload
                ?.let {
                    resolveDecision.toSessionState(
                        sessionInfo = it,
                        shouldTryAutoJoin = isTimeLimitExceeded(
                            autoJoinTimeLimitMins = autoJoinTimeLimitMins,
                            startTimeMs = startTimeMs
                        )
                    )
                }
                ?: AutoJoinState.Failure(MeetingError2.UnknownError)

            is Result2.Failure -> AutoJoinState.Failure(MeetingError2(message = result.errorMessage.message))
        }
    }

    // A non-positive limit means auto-join never times out.
    internal fun isTimeLimitExceeded(
        autoJoinTimeLimitMins: Int,
        startTimeMs: Long
    ): Boolean {
        if (autoJoinTimeLimitMins <= 0) {
            return false
        }

        // Example: a start of 1,000,000 ms with a 5-minute limit gives 1,000,000 + 300,000 =
        // 1,300,000, exceeded only once the clock is strictly past that instant. The 60_000L
        // literal makes the product Long, so large minute counts do not overflow Int.
        val timeoutAtMs = startTimeMs + (autoJoinTimeLimitMins * 60_000L)
        return System.currentTimeMillis() > timeoutAtMs
    }
}
