package app.meeting4

import app.media.webrtc.IceConnectionState

internal suspend fun DataChannelConnection.dataChannelReconnect(
    state: IceConnectionState,
) {
    // Reported with the data channel's label, as the upstream's notifyConnectionState reports its own.
    ConferenceAnalytics.notifyConnectionState(
        subCategory = subCategory,
        source = UpstreamDataChannelLabel(),
        message = "DataChannelConnection",
        fault = "$state isReconnect=$isReconnect",
        state = state,
        detailPayload = { peerConnection?.getStats()?.stats }
    )
}
