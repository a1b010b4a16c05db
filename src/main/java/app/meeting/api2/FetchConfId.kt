/*
 * Turns a successful conference-status response into a presenter-role request for that conference,
 * logging the confId. A failure is logged and rethrown, so no further step runs. Its output type,
 * SessionTokenRequest, is what FetchPresenterToken consumes.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.MeetingJoinUseCase
import app.meeting.request.PresenterRoleRequest
import app.meeting.request.SessionTokenRequest
import app.network3.Result2
import kotlinx.coroutines.flow.Flow

class FetchConfId(
    private val joinUseCase: MeetingJoinUseCase,
    private val zuid: String
){
    operator fun invoke(input: Result2<ConferenceStatusMessage>): Flow<Result2<SessionTokenRequest>> {
        when (input) {
            is Result2.Success -> {
                AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "GET_CONF_API", "Success : confId = ${input.response.confId.confId}")
                // The request always uses org = false and the zuid given at construction; only
                // confId comes from the response.
                return joinUseCase(
                    request = PresenterRoleRequest(
                        confId = input.response.confId.confId,
                        zuid = zuid,
                        org = false
                    )
                )
            }

            is Result2.Failure -> {
                AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_CONF_API", "Failed : ${input.errorMessage.message}")
                throw input.errorMessage
            }
        }
    }
}
