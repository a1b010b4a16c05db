package app.meeting4

import meeting.MediaKind

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits 10 seconds, then either moves on to the next ICE-server group and applies the current
 * mode again, or, once a retry has succeeded, restarts the connection in the reconnect mode that
 * matches its media type.
 */
class ReconnectDelayContinuation2(private val connection: UpStreamConnection) {

    suspend fun run() {
        delay(10_000)

        if (connection.retryInProgress && !connection.retrySuccess) {
            connection.retryIndex++
            if (connection.retryIndex == connection.iceServerGroups!!.size) {
                connection.retryIndex = 0
            }
            connection.disposed = true
            connection.createConnectionWithRetry(connection.currentSubCategory)
        } else if (connection.retrySuccess && !connection.connected) {
            // The loop is handed the websocket check, read before reconnection is flagged.
            val wasConnected = connection.webSocketConnected
            connection.reconnection = true
            // The previous job is cancelled before its reference is replaced below.
            connection.connectJob?.cancel()
            // Pick the reconnect mode for this connection's media type.
            val mode = when (connection.mediaConnectionMode) {
                MediaKind.AUDIO -> SubCategory.RECONNECT_AUDIO_UPSTREAM
                MediaKind.VIDEO -> SubCategory.RECONNECT_VIDEO_UPSTREAM
                MediaKind.SCREEN_SHARE -> SubCategory.RECONNECT_SCREEN_SHARE_UPSTREAM
            }
            connection.currentSubCategory = mode
            connection.connectJob = connection.coroutineScope.launch(connection.stateFlow) { ReconnectionLoop2(connection, wasConnected).run(this) }
        }
    }
}
