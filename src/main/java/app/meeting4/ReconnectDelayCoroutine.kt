/*
 * Waits two seconds, then sets the session's network state to RECONNECTING only if it still isn't
 * connected.
 */
package app.meeting4

import app.meeting3.ConnectionState
import kotlinx.coroutines.delay

internal class ReconnectDelayCoroutine(private val session: UpStreamConnection) {
    suspend fun run() {
        delay(2000L)
        if (!session.connected) {
            session.networkState.value = ConnectionState.RECONNECTING
        }
    }
}
