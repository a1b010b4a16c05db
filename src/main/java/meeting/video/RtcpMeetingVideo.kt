/*
 * Bundles the negotiator, stream handle and sink for one video feed, with screen-share and
 * mirroring flags that default to false.
 */
package meeting.video

import app.media.webrtc.SessionNegotiator
import app.net.StreamHandle
import com.zoho.rtcp_core.rtcp.VideoSink

data class RtcpMeetingVideo(
    val videoTrack: SessionNegotiator,
    val videoSinkDetails: StreamHandle,
    val videoSink: VideoSink,
    val isMobileScreenShare: Boolean = false,
    val mirrorVideo: Boolean = false
)
