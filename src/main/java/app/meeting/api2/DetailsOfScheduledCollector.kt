/*
 * Moves a scheduled-meeting join from the meeting-details step to the attendee step. On success it
 * logs, stores the session status in the caller's shared holder and returns the flow from the
 * class use case. On failure it logs the error's message and throws the carried error, so the
 * caller's chain fails instead of emitting a Failure.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.request.AttendeeRequest
import app.meeting.request.ClassUseCase
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.SessionStatus
import app.network3.Result2
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

suspend fun collectDetailsOfScheduled(
    result: Result2<SessionStatus>,
    sessionStatusRef: Ref.ObjectRef<SessionStatus>,
    classUseCase: ClassUseCase,
    meetingKey: String,
    zuid: String
): Flow<Result2<ConferenceStatusMessage>> = when (result) {
    is Result2.Success -> {
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.START,
            "GET_MEETING_DETAILS_API",
            "Success"
        )
        // The holder is written before the attendee flow is built, so the caller can read this
        // status once the function returns.
        sessionStatusRef.element = result.response
        classUseCase(AttendeeRequest(meetingKey, true, false, zuid))
    }
    is Result2.Failure -> {
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.FAILURE,
            "GET_MEETING_DETAILS_API",
            "Failed : ${result.errorMessage.message}"
        )
        throw result.errorMessage
    }
}
