/*
 * Turns the conference-status result into the next flow of session token results. On success it
 * logs the conference id and builds a ParticipantAuthRequest; on failure it logs the error and
 * rethrows it instead of passing the Failure on. A locked session skips the use case and wraps the
 * caller's token through serverResponseFlow. The lock check reads the SessionStatus that
 * meetingDetailsFetch stores in the shared ref, so that must have run first.
 */
package meeting.session.presenter

import app.meeting.api.AnalyticsLogger
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.ParticipantAuthRequest
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenRequest
import app.network3.AccountUtils
import app.network3.Result2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

internal fun conferenceFetch(
    response: Result2<ConferenceStatusMessage>,
    meetingKey: String,
    zuid: String,
    userType: String,
    sessionDetailsResponse: Ref.ObjectRef<SessionStatus?>,
    token: String?,
    presenter: SessionPresenter,
): Flow<Result2<SessionTokenRequest>> = when (response) {
    is Result2.Success -> {
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.INFO,
            "GET_CONF_API",
            "Success : confId = ${response.response.confId.confId}"
        )
        val tokenParams = ParticipantAuthRequest(
            confId = response.response.confId.confId,
            meetingKey,
            zuid,
            userType
        )
        when {
            // Only an explicit true counts as locked, so a null session or a null flag goes to
            // endMeetingUseCase. The !! throws if the ref was never filled.
            sessionDetailsResponse.element!!.session?.isLocked == true -> {
                token?.let {
                   serverResponseFlow(it)
                } ?: run {
                  throw AccountUtils.missingToken
                }
            }
            else -> presenter.endMeetingUseCase.invoke(tokenParams)
        }
    }
    is Result2.Failure -> {
        AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_CONF_API", "Failed : ${response.errorMessage.message}")
        throw response.errorMessage
    }
}
