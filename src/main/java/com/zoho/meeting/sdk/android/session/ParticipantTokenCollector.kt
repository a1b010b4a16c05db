/*
 * Handles a participant-token request result. On success the new token is stored in the token
 * params and the session reconnects with it. A failure is raised as a server error only while
 * connected. Both outcomes are logged.
 */
package com.zoho.meeting.sdk.android.session

import app.meeting.request.SessionTokenRequest
import kotlinx.coroutines.flow.FlowCollector
import app.meeting.api.AnalyticsLogger
import meeting.model.WsError
import network.Result

class ParticipantTokenCollector(private val presenter: SessionPresenterAndroid) : FlowCollector<Result<SessionTokenRequest>> {
    override suspend fun emit(value: Result<SessionTokenRequest>) {
        when (value) {
            is Result.Success -> {
                // In the log below, "abc_tok_xyz" appears as "abc_tok_****", and a token without
                // "_tok_" appears as just "_tok_****".
                val token = value.value.sessionToken.token
                presenter.sessionInfo.tokenParams.setToken(token)
                // The token is set first so the reconnect picks up the new value.
                presenter.reconnectWithUpdatedParams(true)
                // Only the part before "_tok_" is logged, the rest is masked
                AnalyticsLogger.logger.log("GET_PARTICIPANT_TOKEN_API", "Fetching another token Success: token = ${if (!token.isBlank()) token.substringBefore("_tok_", "") + "_tok_****" else "Empty"}", AnalyticsLogger.LogLevel.INFO)
            }
            is Result.Failure -> {
                // While disconnected, the failure is only logged.
                if (presenter.isConnectedFlow.value) {
                    presenter.onUserEvent(WsError.ServerError(value.error))
                }
                AnalyticsLogger.logger.log("GET_PARTICIPANT_TOKEN_API", "Fetching Another token Failed : ${value.error.errorMessage}", AnalyticsLogger.LogLevel.FAILURE)
            }
        }
    }
}
