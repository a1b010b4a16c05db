/*
 * Handles each result of a session-parameter request for the presenter. A success is logged with
 * the WebSocket URL, the ForceTurn flag and the server lists, and invalid servers are removed
 * through the screen-share manager. The end is then marked as requested, and the presenter either
 * reconnects media or closes the WebSocket, depending on enabled. A failure is retried while
 * connected; otherwise the session disconnects and the state becomes DISCONNECTED.
 */
package com.zoho.meeting.sdk.android.session

import kotlinx.coroutines.flow.FlowCollector
import app.meeting.api.FeatureLogger
import app.meeting.api.FeatureLogger.LogLevel
import meeting.model.WsError
import app.network3.Result2
import app.meeting.request.MeetingParamsState
import session.ConnectionState

internal class UpdateSessionParamsCollector(
    private val presenter: SessionPresenterAndroid,
    private val enabled: Boolean,
) : FlowCollector<Result2<MeetingParamsState>> {
    override suspend fun emit(result: Result2<MeetingParamsState>) =
        onSessionParamsResult(result)

    private suspend fun onSessionParamsResult(result: Result2<MeetingParamsState>) {
        when (result) {
            is Result2.Success -> {
                val params = result.value.meetingParams
                // Accl counts as enabled if either the country flag or the org flag is set.
                val isAcclEnabled = params.isAcclControlCountry || params.isAcclControlOrg
                FeatureLogger.logStatus(
                    LogLevel.SUCCESS,
                    "GET_AUTH_PARAM_API",
                    "Update session params Success: WsUrl = ${params.wsUrl}, ForceTurn = ${params.forceTurn} AcclEnabled = ${isAcclEnabled}"
                )
                val stunServers = params.avStuns.servers
                val turnServers = params.avTurns.servers
                val turnAcclServers = params.avTurnAcclServers.servers
                FeatureLogger.log(
                    "RECEIVED_SERVERS",
                    "STUN SERVERS $stunServers \n TURN SERVERS $turnServers \n TURN_ACCL SERVERS $turnAcclServers"
                )
                presenter.screenShareManager.removeInvalidServers()
                // Set before either branch below, so it is already true when reconnect or
                // closeWebSocket runs.
                presenter.endRequested = true
                if (enabled) presenter.mediaController.reconnect() else presenter.closeWebSocket()
            }

            is Result2.Failure -> {
                FeatureLogger.logStatus(
                    LogLevel.FAILURE,
                    "GET_AUTH_PARAM_API",
                    "Update session params Failed : ${result.errorMessage.error}"
                )
                // Retried only while still connected; the retry reissues updateSessionParams with
                // the same enabled flag, bounded by retryWithLimit.
                if (presenter.isConnectedFlow.value) {
                    presenter.retryWithLimit(
                        WsError.ServerError(result.errorMessage),
                        { presenter.updateSessionParams(enabled) }
                    )
                } else {
                    // When not connected, the session is dropped first and the DISCONNECTED state
                    // is published after it.
                    presenter.sessionRepository.disconnect(false, "")
                    presenter.setConnectionState(ConnectionState.DISCONNECTED)
                }
            }
        }
    }
}
