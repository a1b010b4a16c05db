package app.meeting4

import app.media.webrtc.IceCandidate2
import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.channels.ProducerScope

/**
 * The video upstream's connection listener (AudioUpstreamCallback and ScreenShareConnectionCallback
 * are the audio and screen ones): as they do, onStart reports FAILED, onMuteChanged CONNECTED with
 * the reconnect flag, and onJoined carries the offer and its first candidate.
 */
internal class VideoStatusCallback(
    private val scope: ProducerScope<MeetingsMediaData>,
    private val connectionHolder: MediaController,
    private val sentListener: SubCategory,
) : ConnectionListener {

    override fun onStart() {
        MeetingsLogger.d("startVideoUpStreamConnection: onFailed called")
        scope.trySend(MeetingsMediaData(mediaOperation = ConnectionStatus.FAILED))
    }

    override fun onMuteChanged(reconnection: Boolean) {
        MeetingsLogger.d("startVideoUpStreamConnection: onConnected called with: reconnection = $reconnection")
        scope.trySend(MeetingsMediaData(mediaOperation = ConnectionStatus.CONNECTED, reconnection = reconnection))
        // A reconnection reports its own category; a first connect the one the connector was given.
        if (reconnection) {
            connectionHolder.launchStateUpdate(SubCategory.RECONNECT_VIDEO_UPSTREAM, VideoUpstreamCategory())
        } else {
            connectionHolder.launchStateUpdate(sentListener, null)
            AnalyticsLogger.logEvent(
                SignalingEventType.INITIATE, MediaDirection.VIDEO_UPSTREAM,
                SubCategoryEvent.SUB_CATEGORY_END, connectionHolder.getTimeMillis(),
            )
        }
    }

    override fun onJoined(sdp: String, iceCandidate: IceCandidate2, reconnection: Boolean, retry: Boolean) {
        MeetingsLogger.d("startVideoUpStreamConnection: onOfferCreated called with: reconnection = $reconnection")
        scope.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.OFFER,
                sdp = sdp, reconnection = reconnection, retry = retry,
                iceCandidate = app.meeting4.IceCandidate2(iceCandidate.sdpMLineIndex, iceCandidate.candidate, iceCandidate.sdpMid),
            ),
        )
    }
}
