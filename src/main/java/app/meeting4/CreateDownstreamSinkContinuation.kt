/*
 * Attaches a remote transceiver to a downstream connection and uses stream ids to decide whether
 * it carries audio or video. The transceiver's first stream id is compared with the first value of
 * the pair that connection.onClose returns. A mismatch registers the track as pending audio. A
 * match replaces all of the connection's video sinks with one new VideoSink.
 */
package app.meeting4

import com.zoho.rtcp_core.rtcp.VideoSink

import kotlinx.coroutines.CoroutineScope

import logging.LoggerProvider

import meeting.video.RtcpMeetingVideo

import app.media.webrtc.LocalAudioTrack
import app.media.webrtc.RtpSenderWrapper2
import app.media.webrtc.SessionNegotiator

class CreateDownstreamSinkContinuation(private val rtpTransceiver: RtpSenderWrapper2, private val connection: DownStreamConnection) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first stream is looked at, so the transceiver must have at least one stream.
        val streamIdFromTransceiver = rtpTransceiver.streams[0].id
        val streamIdFromConnection = connection.onClose.invoke()?.first
        // A stream other than the connection's video stream is handled as audio
        if (streamIdFromTransceiver != streamIdFromConnection) {
            val localMediaTrack: LocalAudioTrack? =
                rtpTransceiver.track as? LocalAudioTrack
            // The track's enabled state is set from whether the connection's web socket is
            // connected; a track that is not a LocalAudioTrack is neither enabled nor queued.
            localMediaTrack?.onEnabledChanged(connection.webSocketConnected())
            if (localMediaTrack != null) {
                connection.pendingStreams.add(localMediaTrack)
                LoggerProvider.logger?.debug(
                    "DownStreamConnection",
                    "Downstream audio created for streamId=$streamIdFromTransceiver"
                )
            }
            return
        } else {
            val rtcpRemoteVideo = VideoSink(
                streamIdFromTransceiver,
                connection.onClose.invoke()?.second,
                rtpTransceiver.track?.track,
                true
            )

            // Existing sinks' mute detectors are stopped before the map is cleared, so afterwards
            // only the new sink stays tracked.
            for (streamVideo in connection.streamsById.values) {
                streamVideo.videoSink.stopMuteDetector()
            }
            connection.streamsById.clear()
            connection.releaseSink()
            connection.setFirstFrameListener(rtcpRemoteVideo, streamIdFromTransceiver)

            val mediaTrack = rtpTransceiver.track
            // A track that is not a SessionNegotiator ends the method after the old sinks are
            // already cleared, so streamsById stays empty.
            val peerConnectionSession = mediaTrack as? SessionNegotiator ?: return

            peerConnectionSession.addSink(rtcpRemoteVideo)
            connection.streamsById[streamIdFromTransceiver] =
                RtcpMeetingVideo(peerConnectionSession, rtcpRemoteVideo.getVideoSinkDetails(), rtcpRemoteVideo)
        }
    }
}
