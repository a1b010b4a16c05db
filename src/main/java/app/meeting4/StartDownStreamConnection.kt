/*
 * Maps the connection's media kind to a downstream type value and builds a message from the ICE
 * state and the reconnect flag. It passes both to ConferenceAnalytics.notifyConnectionState,
 * together with a ResultValueCoroutine that wraps the connection.
 */
package app.meeting4

import meeting.MediaKind

import app.media.webrtc.IceConnectionState

/**
 * Runs the downstream connection step through [ConferenceAnalytics] with a
 * description of the connection.
 */
internal class StartDownStreamConnection(
    private val connection: DownStreamConnection,
    private val meetingInfo: IceConnectionState
) {
    suspend fun start() {
        val subCategory = connection.subCategory
        val mediaConnectionMode = connection.mediaConnectionMode
        val isReconnecting = connection.isReconnecting
        // This when expression has no else branch, so it must cover every MediaKind; adding a new
        // kind stops this from compiling.
        val type = when (mediaConnectionMode) {
            MediaKind.AUDIO -> AudioDownstreamType()
            MediaKind.VIDEO -> VideoDownstreamState()
            MediaKind.SCREEN_SHARE -> ScreenShareDownstream()
        }
        val message = "$meetingInfo mediaConnectionMode=$mediaConnectionMode, " +
            "isReconnect=$isReconnecting"
        val scope = ResultValueCoroutine(connection)
        ConferenceAnalytics.notifyConnectionState(
            subCategory, type, "DownStreamConnection", message, meetingInfo, scope
        )
    }
}
