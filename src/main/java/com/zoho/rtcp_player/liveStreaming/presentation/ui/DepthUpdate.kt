package com.zoho.rtcp_player.liveStreaming.presentation.ui

import com.zoho.rtcp_player.liveStreaming.presentation.viewmodel.LiveStreamingViewModel
import com.zoho.rtcp_player.utils.configureDepth
import com.zoho.rtcp_player.utils.setDepthAlways
import g4.n2_2
import x8.t4_2

internal fun applyDepthMode(modeState: n2_2, model: LiveStreamingViewModel, depth: t4_2, mode: Int) {
    // The mode is stored before depth is chosen, whatever branch follows.
    modeState.i(mode)
    // Depth is set to always only when mode is 1 and controls are visible; any other mode, or
    // hidden controls, uses the configured depth.
    if (mode == 1 && model.isControlsVisible.value) {
        depth.setDepthAlways()
    } else {
        depth.configureDepth()
    }
}
