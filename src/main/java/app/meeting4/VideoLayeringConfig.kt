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
)
