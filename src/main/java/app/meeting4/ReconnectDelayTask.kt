/*
 * Waits two seconds, then marks the owner as RECONNECTING unless it is paused.
 */
package app.meeting4

import app.meeting3.ConnectionState

class ReconnectDelayTask(private val owner: DownStreamConnection) {
    suspend fun run() {
        kotlinx.coroutines.delay(2000L)
        if (!owner.isPaused) owner.connectionStateFlow.value = ConnectionState.RECONNECTING
    }
}
