package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.utils.configureDepth
import com.zoho.rtcp_player.utils.setDepthAlways
import androidx.compose.runtime.MutableIntState
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Stores the player stage and, for stage 1, applies [setDepthAlways] to the depth target;
 * any other stage applies [configureDepth].
 *
 * @param stage Current player stage.
 * @param target Receives the stage.
 * @param depthTarget Depth layer to configure.
 */
internal inline fun applyPlayerStage(stage: Int, target: MutableIntState, depthTarget: WindowInsetsControllerCompat) {
    // The stage is handed to target before the depth layer is reconfigured.
    target.intValue = stage
    // Only stage 1 takes setDepthAlways; every other value, including 0 and negatives, configures
    // depth.
    if (stage == 1) {
        depthTarget.setDepthAlways()
    } else {
        depthTarget.configureDepth()
    }
}
