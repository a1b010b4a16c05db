/*
 * Polls once a second while the given scope is active. Each time the web socket is connected and
 * the network is available, it disposes of the upstream connection's current sub-category, records
 * analytics and an INITIATED event, and then restarts the connection. It does an ICE restart
 * through a new offer if the connection was ready, and a full reset if it was not. After each
 * attempt it waits about fifteen seconds before checking again.
 */
package app.meeting4

import meeting.MediaKind

import app.context.MeetingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ReconnectionLoop2(private val connection: UpStreamConnection, private val isWebSocketConnected: () -> Boolean?) {
    suspend fun run(scope: CoroutineScope) {
            while (true) {
                // The scope that is checked is the one passed in, so cancelling that scope ends
                // the loop at its next pass.
                if (!scope.isActive) break
                MeetingClient.logger?.log(
                    "UpStreamConnection",
                    "startReconnection mediaConnectionMode=${connection.mediaConnectionMode}, wmsConnected=${isWebSocketConnected()}, isNetworkAvailable=${connection.isNetworkAvailable()}"
                )
                // A null from isWebSocketConnected counts as not connected.
                if (isWebSocketConnected() == true && connection.isNetworkAvailable()) {
                    connection.dispose(connection.currentSubCategory,true);
                    // The category is built fresh from the media kind, and this when must cover
                    // every MediaKind.
                    val category = when (connection.mediaConnectionMode) {
                        MediaKind.AUDIO -> AudioUpstreamType()
                        MediaKind.VIDEO -> VideoUpstreamCategory()
                        MediaKind.SCREEN_SHARE -> ScreenShareUpstream()
                    }
                    ConferenceAnalytics.recordEvent(connection.currentSubCategory,category)
                    val initiatedCategory = when (connection.mediaConnectionMode) {
                        MediaKind.AUDIO -> AudioUpstreamType()
                        MediaKind.VIDEO -> VideoUpstreamCategory()
                        MediaKind.SCREEN_SHARE -> ScreenShareUpstream()
                    }
                    ConferenceAnalytics.logEvent(connection.currentSubCategory, ChannelState.INITIATED,initiatedCategory)

                    if (connection.ready) {
                        MeetingClient.logger?.log(
                            "UpStreamConnection",
                            "startReconnection mediaConnectionMode=${connection.mediaConnectionMode}, performing ICE restart"
                        )
                        connection.reconnection=true;
                        // The offer runs on the connection's own scope, so the loop does not wait
                        // for it and cancelling the loop's scope does not cancel it.
                        connection.coroutineScope.launch(Dispatchers.IO) { OfferSdpContinuation(connection,true).invoke() }
                    } else {
                        if (!scope.isActive) break
                        MeetingClient.logger?.log(
                            "UpStreamConnection",
                            "startReconnection mediaConnectionMode=${connection.mediaConnectionMode}, connection never reached connected, performing reinit"
                        )
                        try {
                            connection.resetConnection()
                        } catch (ex: Exception) {
                            // A failed reset is only logged, and a later pass tries again.
                            MeetingClient.logger?.error("UpStreamConnection", "reinitConnection mediaConnectionMode=${connection.mediaConnectionMode} failed with ${ex.stackTraceToString()}")
                        }
                    }
                    // Give the restarted connection time before checking again.
                    delay(14000)
                }
                // This delay keeps the loop from spinning while the socket or network is down.
                delay(1000)
            }
    }
}
