/*
 * Waits two seconds, then sets the state to RECONNECTING if the session is still inactive.
 */
package app.meeting4

import kotlinx.coroutines.delay
import app.meeting3.ConnectionState

private suspend fun MeetingSession.reconnectingStateCoroutine() {
    delay(2000L)
    if (!isActive) {
        stateFlow.value = ConnectionState.RECONNECTING
    }
}
