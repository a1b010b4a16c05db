package app.meeting4

import kotlinx.coroutines.delay
import app.media.webrtc.IceCandidate2

/**
 * Waits one second, then passes the pending ICE candidates of the connection
 * to its message handler and clears them.
 */
class DelayedFlushTask(
    private val connection: DataChannelConnection, // Parent object context
) {

    /**
     * The main execution method for the delayed flush logic.
     */
    suspend fun run() {
        // 1. Wait for 1000 milliseconds (1 second) before proceeding.
        delay(1000L)

        // 2. Hand the pending candidates to the message handler.
        val pending: ArrayList<IceCandidate2>? = connection.pendingIceCandidates

        // When there are no pending candidates, the handler is not called.
        if (pending != null) {
            // Get the message handler.
            val handler = connection.messageHandler

            if (handler != null) {
                // Only the SDP string of each candidate reaches the handler.
                val candidates = pending.map { it.sdp }

                // Invoke the handler: messageHandler(candidates, isReconnect, subCategory)
                handler(candidates, connection.isReconnect, connection.subCategory)
            }
        }

        // 3. Clear the pending candidates after use.
        connection.pendingIceCandidates?.clear()

    }
}
