package com.zoho.rtcp_player.recording.ui

import androidx.compose.animation.core.Animatable
import k2.l_2
import androidx.compose.animation.core.AnimationVector1D
import k2.s0_2

/**
 * Animates alpha to zero over 350 ms with no start delay; suspends until finished.
 */
suspend fun overLayFadeToZero(
    alpha: Animatable<Float, AnimationVector1D>
) {
    alpha.i(
        0f,
        l_2.t(
            350, 0, s0_2.e()
        )
    )
}
