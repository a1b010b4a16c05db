/*
 * Waits 10 seconds, then either retries the connection on the next server URL while retrying has
 * not yet succeeded, or launches a reconnect loop when retrying succeeded but the owner is not
 * active.
 */
package app.meeting4

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DataChannelRetryLoop(val owner: DataChannelConnection) {

    suspend fun run() {
        delay(10_000)
        if (owner.retryMechanismInProgress && !owner.retryMechanismSuccess) {
            // Wraps the index around: with 3 URLs, index 2 becomes 3, which equals the size, so it
            // resets to 0.
            if (++owner.retryIndex == owner.serverUrls!!.size) owner.retryIndex = 0
            owner.isReady = true
            owner.createConnectionWithRetry(owner.subCategory)
        } else if (owner.retryMechanismSuccess && !owner.isActive) {
            val retry = owner.webSocketConnected
            owner.isReconnect = true
            // The previous reconnect job is cancelled before a new one replaces it.
            owner.reconnectJob?.cancel()
            owner.subCategory = SubCategory.RECONNECT_DATA_CHANNEL
            owner.reconnectJob = owner.coroutineScope.launch(owner.receiveDataQueueLooper) { DataChannelReconnectLoop(retry, owner).run() }
        }
    }
}
