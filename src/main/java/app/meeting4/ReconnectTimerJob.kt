/*
 * After ten seconds, either moves a retry that has not yet succeeded on to the next TURN server,
 * or, once retry has succeeded and the connection is not paused, replaces any running reconnect
 * job with a new ReconnectionLoop.
 */
package app.meeting4

import meeting.MediaKind

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ReconnectTimerJob(val owner: DownStreamConnection) {
    suspend fun run() {
        delay(10000)
        if (owner.retryMechanismInProgress && !owner.retryMechanismSuccess) {
            ++owner.serverIndex
            // With three servers, index 2 becomes 3, equals the size and wraps to 0.
            if (owner.serverIndex == owner.turnServerLists!!.size) {
                owner.serverIndex = 0
            }
            owner.deferSubCategory = true
            owner.createConnectionWithRetry(SubCategory.UNDEFINED)
            owner.networkState?.onReady()
            return
        }
        if (owner.retryMechanismSuccess && !owner.isPaused) {
            // The socket state is captured before the loop is launched and is handed to it.
            val isWebSocketConnected = owner.webSocketConnected
            owner.isReconnecting = true
            // Cancelling first keeps a single reconnect loop alive.
            owner.reconnectJob?.cancel()

            val category = when (owner.mediaConnectionMode) {
                MediaKind.AUDIO -> SubCategory.RECONNECT_AUDIO_DOWNSTREAM
                MediaKind.VIDEO -> SubCategory.RECONNECT_VIDEO_DOWNSTREAM
                MediaKind.SCREEN_SHARE -> SubCategory.RECONNECT_SCREEN_SHARE_DOWNSTREAM
            }

            owner.subCategory = category
            owner.reconnectJob = owner.coroutineScope.launch(owner.workQueue) {
                ReconnectionLoop(owner, isWebSocketConnected).run()
            }
        }
    }
}
