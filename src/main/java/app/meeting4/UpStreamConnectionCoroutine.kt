/*
 * Reports an ICE state change on an upstream connection to ConferenceAnalytics. The report is
 * tagged with the connection's current sub-category, a source object chosen by its media kind, and
 * descriptive text holding the state, mode and reconnect flag. The detail payload is passed as a
 * lambda that runs FetchResultJob on this connection.
 */
package app.meeting4

import meeting.MediaKind

import app.media.webrtc.IceConnectionState

suspend fun UpStreamConnection.notifyConnectionState(state: IceConnectionState) {
    val subCategory = currentSubCategory
    val stringValue = when (mediaConnectionMode) {
        MediaKind.AUDIO -> AudioUpstreamType()
        MediaKind.VIDEO -> VideoUpstreamCategory()
        MediaKind.SCREEN_SHARE -> ScreenShareUpstream()
    }
    // This text is only descriptive and goes into fault. The raw state is passed separately as
    // connectionState.
    val connectionState =
        state.toString() + " mediaConnectionMode=" + mediaConnectionMode + ", isReconnect=" + reconnection
    ConferenceAnalytics.notifyConnectionState(
        subCategory = subCategory,
        source = stringValue,
        message = "UpStreamConnection",
        fault = connectionState,
        state = state,
        detailPayload = { FetchResultJob(this).run() }
    )
}
