package app.meeting4

import meeting.MediaKind

import app.media.webrtc.ConnectionState

internal class UpStreamConnectionContinuation(
    private val connection: UpStreamConnection,
    private val mediaScanCallback: ConnectionState
) {

    /**
     * Reports one connection event whose media type follows the connection mode: anchor audio,
     * anchor video, or slave as screen share.
     */
    suspend operator fun invoke() {
        ConferenceAnalytics.reportConnection(
            subCategory = connection.currentSubCategory,
            mediaType = when (connection.mediaConnectionMode) {
                MediaKind.AUDIO -> AudioUpstreamType()
                MediaKind.VIDEO -> VideoUpstreamCategory()
                MediaKind.SCREEN_SHARE -> ScreenShareUpstream()
            },
            tag = "UpStreamConnection",
            jsonString = "$mediaScanCallback mediaConnectionMode=${connection.mediaConnectionMode}, isReconnect=${connection.reconnection}",
            reportStates = mediaScanCallback,
            mediaScanCallback = FetchResultJob(connection, null)
        )
    }
}
