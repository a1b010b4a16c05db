/*
 * Checks a meeting-details result before joining. It records in shared boolean refs whether the
 * meeting is ZVP and whether it is WMS-only, and rejects non-ZVP meetings with NotZvpMeetingError.
 * Otherwise it stores the details, attaches the encrypted password and requests the meeting key
 * through meetingKeyUseCase. Failures from the earlier request are logged and rethrown unchanged.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.request.MeetingKeyParams
import app.meeting.request.MeetingKeyUseCase
import app.meeting.request.MeetingSettingsRequest
import app.meeting.request.SessionStatus
import app.network3.ErrorMessage
import app.network3.MeetingError
import app.network3.Result2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

class FetchSessionDetails(
    private val isZvp: Ref.BooleanRef,
    private val isWmsOnly: Ref.BooleanRef,
    private val meetingDetailsRef: Ref.ObjectRef<SessionStatus>,
    private val encryptPwd: String,
    private val meetingKey: String,
    private val zuid: String,
    private val meetingKeyUseCase: MeetingKeyUseCase
){
    operator fun invoke(input: Result2<SessionStatus>): Flow<Result2<MeetingSettingsRequest>> {
        when (input) {
            is Result2.Success -> {
                AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.START, "GET_MEETING_DETAILS_API", "Success")
                // Comparing with true maps a null session or a null flag to false, so such a
                // meeting counts as not ZVP.
                isZvp.element = input.response.session?.zvp == true
                isWmsOnly.element = input.response.session?.wmsOnly == true
                // Both flags are written before this check, so callers see them even when the join
                // is rejected; meetingDetailsRef is not updated in that case.
                if (!isZvp.element) {
                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_MEETING_DETAILS_API", "Can Not join since it is not a ZVP meeting")
                    throw ErrorMessage(Exception("Can Not join since it is not a ZVP meeting"), "Can Not join since it is not a ZVP meeting", MeetingError.NotZvpMeetingError)
                } else {
                    meetingDetailsRef.element = input.response
                    // This changes the same object just stored in meetingDetailsRef; with a null
                    // session it does nothing.
                    input.response.session?.encryptPwd = encryptPwd
                    return meetingKeyUseCase(
                        MeetingKeyParams(
                            meetingkey = meetingKey,
                            zuid = zuid
                        )
                    )
                }
            }

            is Result2.Failure -> {
                AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_MEETING_DETAILS_API", "Failed : ${input.errorMessage.message}")
                throw input.errorMessage
            }
        }
    }
}
