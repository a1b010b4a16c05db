package app.meeting4

import app.media.webrtc.ConnectionState

class ConnectDataChannelLambda(
    private val connection: DataChannelConnection,
    private val reason: ConnectionState
) {
    suspend operator fun invoke() {
        // isReconnect being true at this point is logged as a reconnect.
        ConferenceAnalytics.notifyMediaState(connection.subCategory,
            UpstreamDataChannelLabel(), "DataChannelConnection", "$reason isReconnect=${connection.isReconnect}", reason,
            { connection.peerConnection?.getStats()?.stats })
    }
}
