/*
 * Turns the conference-status result into the join flow. A success logs the conference id and
 * passes it, with the zuid, to the meeting-join use case as a presenter-role request. A failure is
 * logged and its error thrown, which ends the chain.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.SessionTokenRequest
import app.meeting.request.MeetingJoinUseCase
import app.meeting.request.PresenterRoleRequest
import app.network3.Result2
import kotlinx.coroutines.flow.Flow

suspend fun collectScheduledConf(
    result: Result2<ConferenceStatusMessage>,
    meetingJoinUseCase: MeetingJoinUseCase,
    zuid: String
): Flow<Result2<SessionTokenRequest>> = when (result) {
    is Result2.Success -> {
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.INFO,
            "GET_CONF_API",
            "Success : confId = ${result.response.confId.confId}"
        )
        meetingJoinUseCase(PresenterRoleRequest(result.response.confId.confId, zuid, false))
    }
    is Result2.Failure -> {
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.FAILURE,
            "GET_CONF_API",
            "Failed : ${result.errorMessage.message}"
        )
        // Throwing rather than emitting means the returned Flow only carries the join use case's
        // own results.
        throw result.errorMessage
    }
}
