/*
 * Checks the webinar's session details before the meeting-key step. On success it writes the zvp
 * and wmsOnly flags into caller-owned holders and refuses non-ZVP webinars with a service
 * exception. Otherwise it stores the status and returns the meeting-key flow. On failure it logs
 * the error's description and throws the error.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.request.MeetingKeyParams
import app.meeting.request.MeetingKeyUseCase
import app.meeting.request.MeetingSettingsRequest
import app.meeting.request.SessionStatus
import app.network3.Result2
import app.network3.ServiceErrors
import app.network3.ServiceException
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

suspend fun collectWebinarSessionDetails(
    result: Result2<SessionStatus>,
    isZvpWebinar: Ref.BooleanRef,
    isWmsWebinar: Ref.BooleanRef,
    sessionStatusRef: Ref.ObjectRef<SessionStatus>,
    meetingKey: String,
    zuid: String,
    meetingKeyUseCase: MeetingKeyUseCase
): Flow<Result2<MeetingSettingsRequest>> = when (result) {
    is Result2.Success -> {
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.START,
            "GET_MEETING_DETAILS_API",
            "Success"
        )
        // A null session counts as false for both flags, so a missing session is refused by the
        // check below.
        isZvpWebinar.element = result.value.session?.zvp == true
        isWmsWebinar.element = result.value.session?.wmsOnly == true
        // Both flags are written before this check, so the caller still sees them when the join is
        // refused.
        if (!isZvpWebinar.element) {
            AnalyticsLogger.FeatureLogger.log(
                AnalyticsLogger.LogLevel.FAILURE,
                "GET_MEETING_DETAILS_API",
                "Can Not join since it is not a ZVP Webinar"
            )
            throw ServiceException(
                Exception("Can Not join since it is not a ZVP Webinar"),
                "Can Not join since it is not a ZVP Webinar",
                ServiceErrors.Webinar.NOT_ZVP_WEBINAR
            )
        }
        // Reached only for ZVP webinars; on refusal the status holder keeps its previous value.
        sessionStatusRef.element = result.value
        meetingKeyUseCase(MeetingKeyParams(meetingKey, zuid))
    }
    is Result2.Failure -> {
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.FAILURE,
            "GET_MEETING_DETAILS_API",
            "Failed : ${result.errorMessage.description}"
        )
        throw result.errorMessage
    }
}
