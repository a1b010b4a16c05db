package app.meeting4

import app.media.webrtc.IceConnectionState

internal suspend fun Connection<CallParticipant, DataChannel>.dataChannelReconnect(
    state: IceConnectionState,
) {
    // The event is always reported with DROPPED quality, whatever ICE state is passed in.
    ConferenceAnalytics.notifyConnectionState(
        state = state,
        subCategory = subCategory,
        connectionType = "DataChannelConnection",
        quality = ChannelState.Companion.DROPPED,
        message = "$state isReconnect=$isReconnect",
        uplinkFallback = {
            println("Data channel reconnect occurred when not logged in yet. isReconnect=$isReconnect")
        }
    )
}
