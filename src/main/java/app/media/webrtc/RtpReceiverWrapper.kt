// Partly a stand-in for WebRTC native code: setRtpHeaderCallback registers nothing (the served
// library has no RTP header callback); the rest wraps the served org.webrtc.RtpReceiver.
package app.media.webrtc

import app.text2.VideoSinkHolder
import org.webrtc.RtpReceiver

class RtpReceiverWrapper(
    val native: RtpReceiver,
    val track: MediaTrackWrapper?
) {

    val id: String
        get() = native.id()

    // CSRC (Contributing Source) processing
    // Stand-in: the served WebRTC library's RtpReceiver has no RTP header callback, so nothing is
    // registered and onRtpHeader is never called from the native side.
    fun setRtpHeaderCallback(onRtpHeaderCallback: PeerEvent) {
    }

    fun getParameters(): RtpParametersWrapper {
        return RtpParametersWrapper(native.parameters)
    }

    companion object {
        /**
         * this method is  used to directly pass the param object to the onRtpHeader
         */
        fun forwardRtpHeader(
            peerEvent: PeerEvent,
            timestamp: Long,
            sampleRate: Long,
            clockRate: Long,
            frameSize: Long,
            keyFrame: Long
        ) {
            // Delegates unchanged, so both entry points update the sink the same way.
            onRtpHeader(peerEvent, timestamp, sampleRate, clockRate, frameSize, keyFrame)
        }

        /**
         * RTP header callback handler
         * this callback is used to get to know which user's video or audio is received
         */
        fun onRtpHeader(
            peerEvent: PeerEvent,
            timestamp: Long,
            sampleRate: Long,
            clockRate: Long,
            frameSize: Long,
            keyFrame: Long
        ) {
            // The event must be a VideoSinkHolder; any other PeerEvent makes this cast throw
            // ClassCastException.
            val vh = peerEvent as VideoSinkHolder
            // Check CSRC capability
            val isSupported = vh.videoSink.isCSRCEnabled()

            // Update frame timestamp
            vh.videoSink.frameTimestamp = if (isSupported) {
                // With CSRC support the time of arrival in wall-clock milliseconds is stored;
                // otherwise the RTP header timestamp reported by the header callback is stored instead.
                System.currentTimeMillis()
            } else {
                timestamp
            }

            // Update server user ID
            vh.videoSink.serverUserId = vh.videoSink.getGetCSRCUserId()(keyFrame shr 1) as String
        }
    }
}
