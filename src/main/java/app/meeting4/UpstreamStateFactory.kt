package app.meeting4

import app.meeting3.SimulcastProfile
import app.meeting3.UpstreamInfo

object UpstreamStateFactory {
    fun buildUpstreamState(
        upstreamInfo: UpstreamInfo?,
        upstreamResolutions: SimulcastProfile
    ) =
            VideoLayeringConfig(
                    codec = upstreamInfo?.codec,
                    isUpstreamSimulcast =
                            upstreamInfo?.simulcastEnabled ==
                                    true,
                    isUpstreamScreenShareSvc =
                            upstreamInfo?.svcEnabled ==
                                    true,
                    upstreamResolutions =
                            upstreamResolutions,
            )
}
