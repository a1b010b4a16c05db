/*
 * Reports an upstream connection's state to ConferenceAnalytics, choosing the source type from the
 * connection's media kind.
 */
package app.meeting4

import meeting.MediaKind

import app.media.webrtc.ConnectionState

internal class UpStreamConnectionContinuation(
    private val connection: UpStreamConnection,
    private val mediaScanCallback: ConnectionState
) {

    suspend operator fun invoke() {
        ConferenceAnalytics.notifyMediaState(
            subCategory = connection.currentSubCategory,
            source = when (connection.mediaConnectionMode) {
                MediaKind.AUDIO -> AudioUpstreamType()
                MediaKind.VIDEO -> VideoUpstreamCategory()
                MediaKind.SCREEN_SHARE -> ScreenShareUpstream()
            },
            message = "UpStreamConnection",
            fault = "$mediaScanCallback mediaConnectionMode=${connection.mediaConnectionMode}, isReconnect=${connection.reconnection}",
            state = mediaScanCallback,
            detailPayload = { FetchResultJob(connection).run() }
        )
    }
}
