/*
 * Stores the chosen depth mode in Compose state and then applies a depth setting to the window
 * insets controller, based on that mode and on whether controls are visible.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import com.zoho.rtcp_player.liveStreaming.presentation.viewmodel.LiveStreamingViewModel
import com.zoho.rtcp_player.utils.configureDepth
import com.zoho.rtcp_player.utils.setDepthAlways
import androidx.compose.runtime.MutableIntState
import androidx.core.view.WindowInsetsControllerCompat

internal fun applyDepthMode(modeState: MutableIntState, model: LiveStreamingViewModel, depth: WindowInsetsControllerCompat, mode: Int) {
    modeState.intValue = mode
    // Only mode 1 with visible controls takes the always branch; for example, mode 1 with hidden
    // controls, or any other mode, falls to configureDepth.
    if (mode == 1 && model.isControlsVisible.value) {
        depth.setDepthAlways()
    } else {
        depth.configureDepth()
    }
}
