package com.zoho.rtcp_player.recording.ui

import androidx.compose.animation.core.Animatable
import k2.l_2
import androidx.compose.animation.core.AnimationVector1D
import k2.s0_2

internal suspend fun resetOverlayOffset(offset: Animatable<Float, AnimationVector1D>) {
    // Uses the same 350 ms spec as both slides for symmetric motion.
    offset.i(
        targetValue = 0F,
        animationSpec = l_2.t(
            durationMillis = 350,
            easing = s0_2.e()
        )
    )
}
