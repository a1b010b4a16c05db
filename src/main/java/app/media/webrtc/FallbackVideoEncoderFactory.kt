/*
 * Builds WebRTC video encoders: VP8 goes to a software factory, and every other codec goes to a
 * hardware-backed factory bound to the given EGL context.
 */
package app.media.webrtc

import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.VideoCodecInfo
import org.webrtc.VideoEncoder
import org.webrtc.VideoEncoderFactory

class FallbackVideoEncoderFactory(eglContext: EglBase.Context) : VideoEncoderFactory {

    private val hardwareFactory = DefaultVideoEncoderFactory(eglContext, true, true)
    private val softwareFactory = SoftwareVideoEncoderFactory()

    override fun createEncoder(info: VideoCodecInfo): VideoEncoder? {
        return if (info.name.equals("VP8", ignoreCase = true)) {
            softwareFactory.createEncoder(info)
        } else {
            hardwareFactory.createEncoder(info)
        }
    }

    /**
     * Advertised codecs come only from the hardware factory, though VP8 encoders are built by the
     * software one.
     */
    override fun getSupportedCodecs(): Array<VideoCodecInfo> {
        return hardwareFactory.supportedCodecs
    }
}
