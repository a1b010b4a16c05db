package app.media.webrtc

import org.webrtc.RtpParameters

/**
 * One negotiated codec of a sender's or receiver's parameters (RtpParametersWrapper.getCodecs).
 */
class BackKeyListener(val codec: RtpParameters.Codec) {
    fun name(): String = codec.name
}
