/*
 * Waits one second, then passes the SDP strings of the collected ICE candidates, the reconnecting
 * flag and subCategory to the connection's event handler, and clears the list.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SpeakerNotifyCoroutine(private val connection: DownStreamConnection) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(1000)
        connection.iceCandidates?.let { iceCandidates ->
            connection.eventHandler?.invoke(
                iceCandidates.map { it.sdp },
                connection.isReconnecting,
                connection.subCategory
            )
        }
        // The list is cleared even when no handler is set, so those candidates are dropped
        // undelivered.
        connection.iceCandidates?.clear()
    }
}
