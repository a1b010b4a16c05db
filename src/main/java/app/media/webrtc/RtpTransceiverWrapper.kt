/*
 * Adapts a WebRTC RtpTransceiver to the app's RtcDirection type and returns sender and receiver
 * wrappers built from the tracks given at construction. Directions map one to one in both
 * directions, except that setting Stopped writes INACTIVE; stop() is what stops the transceiver.
 * setPreferredCodec reorders the factory's video sender codecs so that matching entries come
 * first, then installs that order on the transceiver.
 */
package app.media.webrtc

import com.zoho.rtcp_core.connection.WebRtc
import org.webrtc.MediaStreamTrack
import org.webrtc.RtpCapabilities
import org.webrtc.RtpTransceiver

class RtpTransceiverWrapper(
    val native: RtpTransceiver,
    private val senderTrack: MediaTrackWrapper?,
    private val receiverTrack: MediaTrackWrapper?
) {

    // Getters
    fun getCurrentDirection(): RtcDirection? {
        // currentDirection is null until the transceiver has been negotiated, so this result can
        // be null, unlike getDirection.
        return when (native.currentDirection) {
            null -> null

            RtpTransceiver.RtpTransceiverDirection.SEND_RECV -> RtcDirection.SendRecv
            RtpTransceiver.RtpTransceiverDirection.SEND_ONLY -> RtcDirection.SendOnly
            RtpTransceiver.RtpTransceiverDirection.RECV_ONLY -> RtcDirection.RecvOnly
            RtpTransceiver.RtpTransceiverDirection.INACTIVE -> RtcDirection.Inactive
            RtpTransceiver.RtpTransceiverDirection.STOPPED -> RtcDirection.Stopped

        }
    }

    fun getDirection(): RtcDirection {
        return when (native.direction) {
            RtpTransceiver.RtpTransceiverDirection.SEND_RECV -> RtcDirection.SendRecv
            RtpTransceiver.RtpTransceiverDirection.SEND_ONLY -> RtcDirection.SendOnly
            RtpTransceiver.RtpTransceiverDirection.RECV_ONLY -> RtcDirection.RecvOnly
            RtpTransceiver.RtpTransceiverDirection.INACTIVE -> RtcDirection.Inactive
            RtpTransceiver.RtpTransceiverDirection.STOPPED -> RtcDirection.Stopped
        }
    }

    fun getIsStopped() = native.isStopped

    // Mid is empty until negotiation has assigned one.
    fun getMid(): String = native.mid ?: ""

    /**
     * Builds a new wrapper on each call with the receiver track given at construction, not one
     * read from the native receiver.
     */
    fun getReceiver(): RtpReceiverWrapper {
        return RtpReceiverWrapper(native.receiver, receiverTrack)
    }

    /**
     * Each call returns a new wrapper, so RtpSenderWrapper.setTrack updates only that wrapper;
     * senderTrack here keeps the construction value.
     */
    fun getSender(): RtpSenderWrapper {
        return RtpSenderWrapper(native.sender, senderTrack)
    }

    fun setDirection(value: RtcDirection) {
        val direction = when (value) {
            RtcDirection.SendRecv -> RtpTransceiver.RtpTransceiverDirection.SEND_RECV
            RtcDirection.SendOnly -> RtpTransceiver.RtpTransceiverDirection.SEND_ONLY
            RtcDirection.RecvOnly -> RtpTransceiver.RtpTransceiverDirection.RECV_ONLY
            // Inactive and Stopped both map to INACTIVE.
            RtcDirection.Inactive, RtcDirection.Stopped ->
                RtpTransceiver.RtpTransceiverDirection.INACTIVE
        }
        native.direction = direction
    }

    fun stop() {
        native.stop()
    }

    /**
     * Sets the preferred codec, reordering preferred codec to the top of the list.
     * Preferred codec example: VP8, VP9 or H264
     *
     * @param mimeType Preferred codec mime type, example: VP8, VP9 or H264
     * Case-insensitive
     * @return True if preferred codec has been found, otherwise false
     */
    fun setPreferredCodec(mimeType: String): Boolean {
        // Candidates always come from the shared factory's video sender capabilities.
        val availableCodecs: List<RtpCapabilities.CodecCapability> =
            WebRtc.peerConnectionFactory.getRtpSenderCapabilities(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO).codecs

        val preferredCodecs: MutableList<RtpCapabilities.CodecCapability> = mutableListOf()

        for (codec in availableCodecs) {
            // Compares the whole mimeType string ignoring case; several capability entries can
            // match, and all are kept in capability order.
            if (codec.mimeType.equals(mimeType, ignoreCase = true)) {
                preferredCodecs.add(codec)
            }
        }

        // With no match, the transceiver's codec preferences are left untouched.
        if (preferredCodecs.isEmpty()) return false

        val remainingCodecs = availableCodecs.filter { it !in preferredCodecs }
        // For example, with available [VP8, VP9, H264] and a VP9 match, the order becomes [VP9,
        // VP8, H264].
        val orderedCodecs = preferredCodecs + remainingCodecs
        native.setCodecPreferences(orderedCodecs)
        return true
    }
}
