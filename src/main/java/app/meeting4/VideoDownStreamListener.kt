/*
 * Turns the video downstream connection's MeetingCallbacks into MeetingsMediaData events on a
 * ProducerScope channel. Each callback uses trySend, which does not suspend, and the results are
 * ignored, so events are dropped if the channel is full or closed. onReady sends RECONNECTION,
 * onEvent sends ANSWER with SDP and ICE data, onStart sends FAILED, and setActive sends CONNECTED.
 * setActive also works out from the controller's audio, video, data and screen state whether to
 * launch a state update and log analytics.
 */
package app.meeting4

import app.context.AppContextHolder
import app.meeting3.LayoutMode
import app.media.webrtc.IceCandidate2
import app.streamlog.AnalyticsLogger
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope

/**
 * downstreamAction is the SubCategory that setActive passes to launchStateUpdate on a first
 * connect that shows the indicator.
 */
internal class VideoDownStreamListener(
    val session: ProducerScope<MeetingsMediaData>,
    val controller: MediaController,
    val downstreamAction: SubCategory,
) : MeetingCallbacks {
    override fun onReady() {
        MeetingsLogger.logWithTag(message = "startVideoDownStreamConnection: onReconnection called")
        session.trySend(MeetingsMediaData(mediaOperation = ConnectionStatus.RECONNECTION))
    }

    /**
     * The media-layer candidate is copied field by field into app.meeting4.IceCandidate2;
     * isRecovered becomes reconnection and isSpeaker becomes retry.
     */
    override fun onEvent(sdp: String, iceCandidate: IceCandidate2, isRecovered: Boolean, isSpeaker: Boolean) {
        MeetingsLogger.logWithTag(message = "startVideoDownStreamConnection: onAnswerCreated called")
        session.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.ANSWER,
                sdp = sdp,
                iceCandidate = app.meeting4.IceCandidate2(iceCandidate.sdpMLineIndex, iceCandidate.candidate, iceCandidate.sdpMid),
                reconnection = isRecovered,
                retry = isSpeaker,
            )
        )
    }

    override fun onError(screenShareStreamId: String) {
    }

    /**
     * The CONNECTED event is sent before any checks, so listeners see it whatever showIndicator
     * turns out to be.
     */
    override fun setActive(reconnect: Boolean) {
        MeetingsLogger.logWithTag(message = "startVideoDownStreamConnection: onConnected called")
        session.trySend(MeetingsMediaData(mediaOperation = ConnectionStatus.CONNECTED, reconnection = reconnect))
        // Stays false while permitted audio or video is expected but its connection is not up yet
        val showIndicator =
            if (ContextCompat.checkSelfPermission(
                    AppContextHolder.applicationContext,
                    "android.permission.RECORD_AUDIO"
                ) != -1 && controller.isAudioConnected() && !controller.onVideoStarted() &&
                controller.audioConnection?.connected != true && !controller.onStopped()
            ) {
                // checkSelfPermission returns -1 for a denied permission, so this branch needs
                // RECORD_AUDIO granted, audio expected but its connection not yet connected, and
                // video and stop not started.
                false
            } else if (!controller.onAudioStarted() && ContextCompat.checkSelfPermission(
                    AppContextHolder.applicationContext,
                    "android.permission.CAMERA"
                ) != -1 && controller.isVideoConnected() && !controller.onVideoStarted() &&
                (!controller.connectionState.first || controller.connectionState.second) &&
                controller.videoConnection?.connected != true
            ) {
                // This branch covers the camera case, and it also needs connectionState.first to
                // be false or connectionState.second to be true.
                false
            } else {
                (controller.audioChannel?.isPaused == true || controller.onStopped()) &&
                        (controller.dataChannelConnection?.isActive == true &&
                                (controller.screenChannel?.isConnected() != true || controller.screenChannel?.isPaused == true))
            }

        // A reconnect takes precedence, launching RECONNECT_VIDEO_DOWNSTREAM with a fresh
        // VideoDownstreamState even when showIndicator is true.
        if (reconnect) {
            controller.launchStateUpdate(SubCategory.RECONNECT_VIDEO_DOWNSTREAM, VideoDownstreamState())
        } else if (showIndicator) {
            controller.launchStateUpdate(downstreamAction, null)
        }

        // The sub-category end is logged only on a first connect.
        if (!reconnect) {
            AnalyticsLogger.logEvent(
                category = SignalingEventType.INITIATE,
                subCategory = MediaDirection.VIDEO_DOWNSTREAM,
                action = SubCategoryEvent.SUB_CATEGORY_END,
                timestampMillis = controller.getTimeMillis()
            )
        }

        // This block runs even on a reconnect, so isConnecting and onDataStarted can fire there
        // too.
        if (showIndicator) {
            controller.isConnecting = true
            // In grid layout, once audio has started, or while muted, onDataStarted is also called
            // and the category end is logged as aggregate.
            if (controller.onScreenStarted() == LayoutMode.GRID || controller.onAudioStarted() || controller.isMuted) {
                controller.onDataStarted()
                AnalyticsLogger.logEvent(
                    category = SignalingEventType.INITIATE,
                    subCategory = MediaDirection.VIDEO_DOWNSTREAM,
                    action = SubCategoryEvent.CATEGORY_END,
                    timestampMillis = controller.getTimeMillis(),
                    aggregate = true
                )
            }
        }
    }

    /**
     * Reports FAILED; no controller state is touched here.
     */
    override fun onStart() {
        MeetingsLogger.logWithTag(message = "startVideoDownStreamConnection: onFailed called")
        session.trySend(MeetingsMediaData(mediaOperation = ConnectionStatus.FAILED))
    }
}
