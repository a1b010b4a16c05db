package app.meeting4

import app.context.MeetingClient
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The data channel's reconnect loop (ReconnectionLoop and ReconnectionLoop2 are the media
 * connections'): once a second, while the websocket and the network are up, it disposes the
 * channels under the reconnect sub-category (which keeps this job), logs the step as initiated and
 * opens them again with a new offer, then waits.
 */
class DataChannelReconnectLoop(private val isWebSocketConnected: () -> Boolean, private val connection: DataChannelConnection) {
    suspend fun run() {
        while (currentCoroutineContext().isActive) {
            MeetingClient.logger?.log(
                "DataChannelConnection",
                "startReconnection wmsConnected=${isWebSocketConnected()}, isNetworkAvailable=${connection.isNetworkAvailable()}"
            )
            if (isWebSocketConnected() && connection.isNetworkAvailable()) {
                connection.disposeConnection(connection.subCategory)
                ConferenceAnalytics.recordEvent(connection.subCategory, UpstreamDataChannelLabel())
                ConferenceAnalytics.logEvent(connection.subCategory, ChannelState.INITIATED, UpstreamDataChannelLabel())
                connection.createConnectionWithRetry(connection.subCategory)
                delay(14000)
            }
            delay(1000)
        }
    }
}
