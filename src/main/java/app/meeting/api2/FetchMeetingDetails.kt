/*
 * Takes the meeting-details result and keeps the SessionStatus in meetingDetailsRef for later
 * steps such as FetchPresenterToken. It then asks classUseCase for the conference status as
 * moderator for the same meeting key. A failure is logged and rethrown instead of being passed on.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.request.AttendeeRequest
import app.meeting.request.ClassUseCase
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.SessionStatus
import app.network3.Result2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import meeting.model.SessionDetails

class FetchMeetingDetails(
    private val meetingDetailsRef: Ref.ObjectRef<SessionStatus>,
    private val classUseCase: ClassUseCase,
    private val sessionDetailsRef: Ref.ObjectRef<SessionDetails>,
    private val zuid: String
){
    operator fun invoke(input: Result2<SessionStatus>): Flow<Result2<ConferenceStatusMessage>> {
        when (input) {
            is Result2.Success -> {
                AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_MEETING_DETAILS_API", "Success")
                // Later steps read this ref with !!, so it has to be set here before returning.
                meetingDetailsRef.element = input.response
                // sessionDetailsRef must already hold the session, as CreateMeetingSession sets it
                // on success; if it is null, the !! throws NullPointerException.
                return classUseCase(
                    request = AttendeeRequest(
                        meetingKey = sessionDetailsRef.element!!.meetingKey,
                        moderator = true,
                        optionalFlag = false,
                        zuid = zuid
                    )
                )
            }

            is Result2.Failure -> {
                AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_MEETING_DETAILS_API", "Failed : ${input.errorMessage.message}")
                throw input.errorMessage
            }
        }
    }
}
