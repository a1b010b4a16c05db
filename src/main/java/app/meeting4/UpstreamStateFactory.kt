package app.meeting4

import app.meeting3.ChatUtils
import app.meeting3.SimulcastProfile
import app.meeting3.VideoCodec

/**
 * The camera upstream's layering from the meeting's settings (the token's switches, ChatUtils): its codec, whether
 * simulcast is on, and screen share over SVC when the codec is one of the SVC codecs (VP9, AV1).
 */
object UpstreamStateFactory {
    fun buildUpstreamState(
        upstreamInfo: ChatUtils?,
        upstreamResolutions: SimulcastProfile
    ) =
            VideoLayeringConfig(
                    codec = upstreamInfo?.videoCodec,
                    isUpstreamSimulcast =
                            upstreamInfo?.isSimulcastEnabled ==
                                    true,
                    isUpstreamScreenShareSvc =
                            upstreamInfo?.videoCodec.let { it == VideoCodec.VP9 || it == VideoCodec.AV1 },
                    upstreamResolutions =
                            upstreamResolutions,
            )
}
