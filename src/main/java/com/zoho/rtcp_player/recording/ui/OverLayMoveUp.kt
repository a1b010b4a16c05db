package com.zoho.rtcp_player.recording.ui

import androidx.compose.animation.core.Animatable
import k2.l_2
import androidx.compose.animation.core.AnimationVector1D
import k2.s0_2

/**
 * Animates offset to -75 over 350 ms; suspends until done.
 */
suspend fun overLayMoveUp(offset: Animatable<Float, AnimationVector1D>) {
    offset.i(
        -75f,
        l_2.t(350, 0, s0_2.e())
    )
}
