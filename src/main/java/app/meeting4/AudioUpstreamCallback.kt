/*
 * Turns audio-upstream connection events into MeetingsMediaData values sent to a producer channel,
 * and on connect decides which state updates and analytics events to trigger. onStart reports
 * FAILED, onMuteChanged reports CONNECTED and runs the follow-up logic, and onJoined forwards the
 * SDP offer with its ICE candidate. Sends use trySend, which does not suspend, and the send result
 * is ignored.
 */
package app.meeting4

import app.context.AppContextHolder
import androidx.core.content.ContextCompat
import app.media.webrtc.IceCandidate2
import app.meeting3.LayoutMode
import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.channels.ProducerScope

internal class AudioUpstreamCallback(
    private val stateSink: ProducerScope<MeetingsMediaData>,
    private val controller: MediaController,
    private val action: SubCategory,
) : ConnectionListener {

    override fun onStart() {
        MeetingsLogger.d("startAudioUpStreamConnection: onFailed called")
        stateSink.trySend(MeetingsMediaData(mediaOperation = ConnectionStatus.FAILED))
    }

    override fun onMuteChanged(reconnection: Boolean) {
        MeetingsLogger.d("startAudioUpStreamConnection: onConnected() called with: reconnection = $reconnection")
        stateSink.trySend(MeetingsMediaData(mediaOperation = ConnectionStatus.CONNECTED, reconnection = reconnection))

        val upstreamFlag = computeUpstreamFlag()

        // A reconnection always refreshes state under RECONNECT_AUDIO_UPSTREAM; a first connection
        // does so under the given action only for ENABLE_AUDIO or when the flag is 1.
        if (reconnection) {
            controller.launchStateUpdate(SubCategory.RECONNECT_AUDIO_UPSTREAM, AudioUpstreamType())
        } else {
            if (action == SubCategory.ENABLE_AUDIO || upstreamFlag != 0) {
                controller.launchStateUpdate(action, null)
            }
        }

        if (!reconnection) {
            AnalyticsLogger.logEvent(
                SignalingEventType.INITIATE, MediaDirection.AUDIO_UPSTREAM,
                SubCategoryEvent.SUB_CATEGORY_END, controller.getTimeMillis(),
            )
        }

        // When the flag is set, the controller is marked connecting and, in grid layout or with
        // audio started or muted, data start is signalled and the aggregate end event logged.
        if (upstreamFlag != 0) {
            controller.isConnecting = true
            if (controller.onScreenStarted() == LayoutMode.GRID ||
                controller.onAudioStarted() || controller.isMuted
            ) {
                controller.onDataStarted()
                AnalyticsLogger.logEvent(
                    SignalingEventType.INITIATE, MediaDirection.AUDIO_UPSTREAM,
                    SubCategoryEvent.CATEGORY_END, controller.getTimeMillis(), aggregate = true,
                )
            }
        }
    }

    // Returns 1 when the remaining media channels are ready for the upstream, otherwise 0.
    private fun computeUpstreamFlag(): Int {
        // Returns 0 early while audio isn't started and either a ready video is not yet connected
        // or connectionState is not true on both sides, unless the audio channel is paused; camera
        // permission counts unless checkSelfPermission returns -1, the denied value.
        if (!controller.onAudioStarted()) {
            val videoReady = ContextCompat.checkSelfPermission(
                AppContextHolder.applicationContext, "android.permission.CAMERA",
            ) != -1 && controller.isVideoConnected() && !controller.onVideoStarted() &&
                (!controller.connectionState.first || controller.connectionState.second)
            val videoNotConnected = videoReady && controller.videoConnection?.connected != true
            if (videoNotConnected || !(controller.connectionState.first && controller.connectionState.second)) {
                if (controller.audioChannel?.isPaused != true) {
                    return 0
                }
            }
        }
        // Gives 1 only if video is paused or the controller is stopped, the data channel is
        // active, and the screen channel is not connected or is paused. Example: video paused,
        // data active, screen connected but not paused gives 0.
        if (controller.videoChannel?.isPaused == true || controller.onStopped()) {
            if (controller.dataChannelConnection?.isActive == true) {
                return if (controller.screenChannel?.isConnected() == true) {
                    if (controller.screenChannel?.isPaused == true) 1 else 0
                } else {
                    1
                }
            }
        }
        return 0
    }

    override fun onJoined(sdp: String, iceCandidate: IceCandidate2, reconnection: Boolean, retry: Boolean) {
        MeetingsLogger.d("startAudioUpStreamConnection: onOfferCreated() called with: sdp = $sdp, iceCandidate = $iceCandidate, reconnection = $reconnection")
        stateSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.OFFER,
                sdp = sdp, reconnection = reconnection, retry = retry,
                iceCandidate = app.meeting4.IceCandidate2(iceCandidate.sdpMLineIndex, iceCandidate.candidate, iceCandidate.sdpMid),
            ),
        )
    }
}
