/*
 * Connection listener for a screen-share upstream that turns each callback into a
 * MeetingsMediaData value pushed into a producer channel. trySend does not suspend, and its result
 * is never checked. One callback also asks the MediaController to launch a state update.
 */
package app.meeting4

import app.media.webrtc.IceCandidate2
import kotlinx.coroutines.channels.ProducerScope

internal class ScreenShareConnectionCallback(
    private val stateStore: ProducerScope<MeetingsMediaData>,
    private val sessionManager: MediaController,
    private val upstreamType: SubCategory
) : ConnectionListener {
    /**
     * Emits a status of FAILED with no SDP or candidate.
     */
    override fun onStart() {
        MeetingsLogger.log("startScreenShareUpStreamConnection: onFailed called")
        stateStore.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.FAILED
            )
        )
    }

    /**
     * isMuted is passed on as the reconnection flag. When it is true, the update goes under
     * RECONNECT_SCREEN_SHARE_UPSTREAM with a new ScreenShareUpstream; otherwise it goes under the
     * upstreamType given at construction with a null payload.
     */
    override fun onMuteChanged(isMuted: Boolean) {
        MeetingsLogger.log("startScreenShareUpStreamConnection: onConnected called")
        stateStore.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.CONNECTED,
                reconnection = isMuted
            )
        )
        val category = if (isMuted) {
            SubCategory.RECONNECT_SCREEN_SHARE_UPSTREAM
        } else {
            upstreamType
        }
        sessionManager.launchStateUpdate(
            category,
            if (isMuted) {
                ScreenShareUpstream()
            } else null
        )
    }

    override fun onJoined(
        sdp: String,
        iceCandidate: IceCandidate2,
        isReconnect: Boolean,
        isRetry: Boolean
    ) {
        MeetingsLogger.log(
            "startScreenShareUpStreamConnection: onOfferCreated called"
        )
        // The platform ICE candidate is rebuilt from its line index, candidate text and mid as
        // this package's IceCandidate2 type.
        stateStore.trySend(
            MeetingsMediaData(
                sdp = sdp,
                mediaOperation = ConnectionStatus.OFFER,
                reconnection = isReconnect,
                retry = isRetry,
                iceCandidate = app.meeting4.IceCandidate2(iceCandidate.sdpMLineIndex, iceCandidate.candidate, iceCandidate.sdpMid)
            )
        )
    }
}
