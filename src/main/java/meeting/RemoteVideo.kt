/*
 * Stable holder that pairs a remote video track with its stream handle and sink, plus mobile
 * screen share and mirroring flags, both off by default.
 */
package meeting

import androidx.compose.runtime.Stable
import app.media.webrtc.SessionNegotiator
import app.net.StreamHandle
import com.zoho.rtcp_core.rtcp.VideoSink

@Stable
data class RemoteVideo(
    val videoTrack: SessionNegotiator,
    val videoSinkDetails: StreamHandle,
    val videoSink: VideoSink,
    val isMobileScreenShare: Boolean = false,
    val mirrorVideo: Boolean = false
) {

    override fun toString(): String {

        // Prints all five properties under the ZMRemoteVideo label instead of the class name.
        return "ZMRemoteVideo(videoTrack=${videoTrack}, videoSinkDetails=${videoSinkDetails}, videoSink=${videoSink}, isMobileScreenShare=${isMobileScreenShare}, mirrorVideo=${mirrorVideo})"

    }

}
