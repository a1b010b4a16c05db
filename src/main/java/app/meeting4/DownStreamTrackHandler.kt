/*
 * Handles an incoming remote track on a downstream connection by wrapping it in a VideoSink keyed
 * by the first stream's id and storing it in owner.streamsById. In screen-share mode, every stored
 * entry has its mute detector stopped and is removed, and the owner's sink is released before the
 * new one is added. Otherwise, only an earlier entry with the same stream id is stopped and
 * replaced.
 */
package app.meeting4

import meeting.MediaKind

import com.zoho.rtcp_core.rtcp.VideoSink
import app.context.MeetingClient
import meeting.video.RtcpMeetingVideo
import app.media.webrtc.RtpSenderWrapper2
import app.media.webrtc.SessionNegotiator

internal class DownStreamTrackHandler(
    private val trackEvent: RtpSenderWrapper2,
    private val owner: DownStreamConnection
) {

    suspend fun handle() {
        // Throws if the event carries no streams; only the first stream's id is used.
        val streamId = trackEvent.streams[0].id
        val videoSink = VideoSink(
            streamId,
            owner.onError(streamId),
            trackEvent.track?.track,
            owner.mediaConnectionMode == MediaKind.SCREEN_SHARE
        )

        if (owner.mediaConnectionMode == MediaKind.SCREEN_SHARE) {
            owner.networkState?.onError(streamId)
            for (meetingVideo in owner.streamsById.values) {
                val videoTrack = meetingVideo.videoSink
                videoTrack.stopMuteDetector()
            }
            owner.streamsById.clear()
            owner.releaseSink()
            owner.setFirstFrameListener(videoSink, streamId)
        } else if (owner.streamsById.containsKey(streamId)) {
            val track = owner.streamsById[streamId]
            track?.videoSink?.stopMuteDetector()
            owner.streamsById.remove(streamId)
        }

        // If the track is not a SessionNegotiator, no sink is attached and nothing is stored,
        // though any same-id entry was already removed above.
        val sessionNegotiator = trackEvent.track as? SessionNegotiator
        sessionNegotiator?.let { negotiator ->
            negotiator.addSink(videoSink)
            val videoSinkDetails = videoSink.getVideoSinkDetails()
            owner.streamsById[streamId] = RtcpMeetingVideo(
                videoTrack = negotiator,
                videoSinkDetails = videoSinkDetails,
                videoSink = videoSink
            )
            val meetingVideo = owner.streamsById[streamId]
            MeetingClient.logger?.log(
                "DownStreamConnection",
                "Downstream video created for streamId=$streamId, meetingVideo=${meetingVideo != null}"
            )
        }
        MeetingsLogger.logWithTag(
            message = "DownStreamConnection observers onTrack meetingVideos ${owner.streamsById} videoTrack $sessionNegotiator"
        )
    }
}
