/*
 * Watches network changes: if the network drops while the session is active, starts a job that
 * leaves the meeting later. Any other change cancels it.
 */
package app.meeting.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import meeting.SessionState

internal fun MeetingRepositoryRTCPImpl.onConnectionStatusChanged(
    isNetworkConnected: Boolean,
    scope: CoroutineScope
) {
    if (!isNetworkConnected && uiState.value == SessionState.Active) {
        // Cancel first, so only one countdown runs.
        connectionMonitorJob?.cancel()
        connectionMonitorJob = scope.launch(Dispatchers.Default) {
            leaveAfterNoNetwork()
        }
    } else {
        connectionMonitorJob?.cancel()
        connectionMonitorJob = null
    }
}
