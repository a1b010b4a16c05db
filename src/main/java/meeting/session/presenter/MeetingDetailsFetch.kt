/*
 * Stores a successful meeting-details result in the shared ref, attaches the join password to its
 * session and returns the meeting-status flow for the same key and zuid. A failure is logged and
 * rethrown. Through the ref, conferenceFetch later reads the session's lock flag.
 */
package meeting.session.presenter

import app.meeting.api.AnalyticsLogger
import app.meeting.request.MeetingKeyParams
import app.meeting.request.MeetingSettingsRequest
import app.meeting.request.SessionStatus
import app.network3.Result2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

internal fun meetingDetailsFetch(
    meetingDetailsResult: Result2<SessionStatus>,
    sessionDetailsResponse: Ref.ObjectRef<SessionStatus?>,
    password: String?,
    meetingKey: String,
    zuid: String,
    presenter: SessionPresenter,
): Flow<Result2<MeetingSettingsRequest>> = when (meetingDetailsResult) {
    is Result2.Success -> meetingDetailsResult.response.let { sessionStatus ->
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.START,
            "GET_MEETING_DETAILS_API",
            "Success"
        )
        sessionDetailsResponse.element = sessionStatus
        // A null password is stored as an empty string. If the session is null, nothing is
        // written.
        sessionDetailsResponse.element!!.session?.encryptPwd = password.orEmpty()
        val requestParams = MeetingKeyParams(meetingkey = meetingKey, zuid = zuid)
        presenter.meetingStatusUseCase.invoke(requestParams)
    }
    is Result2.Failure -> {
        AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_MEETING_DETAILS_API", "Failed : ${meetingDetailsResult.errorMessage.message}")
        throw meetingDetailsResult.errorMessage
    }
}
