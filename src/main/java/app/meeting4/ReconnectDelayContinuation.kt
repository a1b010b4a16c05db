/*
 * Waits two seconds, then reports RECONNECTING through the owner's onStateChanged, unless the
 * RtcConnection is restarting by then.
 */
package app.meeting4

import kotlinx.coroutines.delay
import app.mex.ConnectionState

class ReconnectDelayContinuation(private val owner: RtcConnection) {
    suspend fun invoke() {
        delay(2000)
        if (!owner.isRestarting) {
            owner.onStateChanged.invoke(ConnectionState.RECONNECTING)
        }
    }
}
