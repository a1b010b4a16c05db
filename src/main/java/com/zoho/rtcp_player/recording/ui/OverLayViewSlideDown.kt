package com.zoho.rtcp_player.recording.ui

import androidx.compose.animation.core.Animatable
import k2.l_2
import androidx.compose.animation.core.AnimationVector1D
import k2.s0_2

internal suspend fun slideOverlayDown(offset: Animatable<Float, AnimationVector1D>) {
    // Positive target mirrors slideOverlayUp's -75; keep the distances equal.
    offset.i(
        targetValue = 75F,
        animationSpec = l_2.t(
            durationMillis = 350,
            easing = s0_2.e()
        )
    )
}
