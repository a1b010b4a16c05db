package app.meeting4

import meeting.MediaKind

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits 10 seconds, then either moves on to the next ICE-server group and applies the current
 * mode again, or, once a retry has succeeded, restarts the connection in the reconnect mode that
 * matches its media type.
 */
class ReconnectDelayContinuation2(private val h: UpStreamConnection) {

    suspend fun run() {
        delay(10_000)

        if (h.retryInProgress && !h.retrySuccess) {
            h.retryIndex++
            if (h.retryIndex == h.iceServerGroups!!.size) {
                h.retryIndex = 0
            }
            h.disposed = true
            h.createConnectionWithRetry(h.currentSubCategory)
        } else if (h.retrySuccess && !h.connected) {
            // The loop is handed the websocket check, read before reconnection is flagged.
            val wasConnected = h.webSocketConnected
            h.reconnection = true
            // The previous job is cancelled before its reference is replaced below.
            h.connectJob?.cancel()
            // Pick the reconnect mode for this connection's media type.
            val mode = when (h.mediaConnectionMode) {
                MediaKind.AUDIO -> SubCategory.RECONNECT_AUDIO_UPSTREAM
                MediaKind.VIDEO -> SubCategory.RECONNECT_VIDEO_UPSTREAM
                MediaKind.SCREEN_SHARE -> SubCategory.RECONNECT_SCREEN_SHARE_UPSTREAM
            }
            h.currentSubCategory = mode
            h.connectJob = h.coroutineScope.launch(h.stateFlow) { ReconnectionLoop2(h, wasConnected).run(this) }
        }
    }
}
