package app.meeting4

import app.media.webrtc.RtpSendEncoding
import app.meeting3.Resolution
import app.meeting3.SimulcastProfile
import app.meeting3.VideoCodec

/**
 * How the video upstream is layered: the codec the server asks for, whether the upstream runs
 * simulcast, whether screen share uses SVC, and the resolutions of the simulcast layers.
 */
data class VideoLayeringConfig(
    val codec: VideoCodec? = null,
    val isUpstreamSimulcast: Boolean = false,
    val isUpstreamScreenShareSvc: Boolean = false,
    val upstreamResolutions: SimulcastProfile = SimulcastProfile.DEFAULT,
) {
    /**
     * The layering the server's settings allow: none unless simulcast is on; simulcast layers with
     * VP8 or H264 (UpStreamConnection warns that simulcast needs them), an SVC L3T3 encoding with
     * the SVC codecs VP9 and AV1.
     */
    fun mode(): LayeringMode = when {
        !isUpstreamSimulcast -> LayeringMode.NONE
        codec == VideoCodec.VP8 || codec == VideoCodec.H264 -> LayeringMode.SIMULCAST
        codec == VideoCodec.VP9 || codec == VideoCodec.AV1 -> LayeringMode.SVC_L3T3
        else -> LayeringMode.NONE
    }

    /**
     * The send encodings for a camera stream of this height (UpStreamConnection.addVideoSender):
     * simulcast has one layer per profile resolution that the stream reaches, lowest first, each
     * scaled down from the stream; SVC one L3T3 encoding; else one plain encoding. No file holds
     * per-layer bitrates, so the layers leave them to the engine.
     */
    fun encodings(height: Int): List<RtpSendEncoding> = when (mode()) {
        LayeringMode.SIMULCAST -> listOf(upstreamResolutions.low, upstreamResolutions.medium, upstreamResolutions.high)
            .filter { it == upstreamResolutions.low || heightOf(it) <= height }
            .map {
                RtpSendEncoding(
                    rid = it.level.name.lowercase(),
                    scaleResolutionDownBy = if (height > heightOf(it)) height.toDouble() / heightOf(it) else 1.0
                )
            }
        LayeringMode.SVC_L3T3 -> listOf(RtpSendEncoding(scalabilityMode = "L3T3"))
        LayeringMode.NONE -> listOf(RtpSendEncoding())
    }

    private fun heightOf(resolution: Resolution) = when (resolution) {
        Resolution.RES_720P -> 720
        Resolution.RES_480P -> 480
        Resolution.RES_240P -> 240
    }
}
