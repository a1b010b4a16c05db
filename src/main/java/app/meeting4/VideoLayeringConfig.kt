package app.meeting4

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
}
