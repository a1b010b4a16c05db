package app.meeting4

import meeting.MediaKind

import app.context.MeetingClient
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The downstream reconnect loop (ReconnectionLoop2 is the upstream one): once a second, while the
 * websocket and the network are up, it disposes the connection under its reconnect sub-category,
 * logs the step as initiated and asks the controller for a new offer (onReady), then waits.
 */
class ReconnectionLoop(private val connection: DownStreamConnection, private val isWebSocketConnected: () -> Boolean) {
    suspend fun run() {
        while (currentCoroutineContext().isActive) {
            MeetingClient.logger?.log(
                "DownStreamConnection",
                "startReconnection mediaConnectionMode=${connection.mediaConnectionMode}, wmsConnected=${isWebSocketConnected()}, isNetworkAvailable=${connection.isNetworkAvailable()}"
            )
            if (isWebSocketConnected() && connection.isNetworkAvailable()) {
                connection.disposeConnection(connection.subCategory)
                val category = when (connection.mediaConnectionMode) {
                    MediaKind.AUDIO -> AudioDownstreamType()
                    MediaKind.VIDEO -> VideoDownstreamState()
                    MediaKind.SCREEN_SHARE -> ScreenShareDownstream()
                }
                ConferenceAnalytics.recordEvent(connection.subCategory, category)
                ConferenceAnalytics.logEvent(connection.subCategory, ChannelState.INITIATED, category)
                connection.networkState?.onReady()
                delay(14000)
            }
            delay(1000)
        }
    }
}
