package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import k2.t
import s6.d_2

suspend fun FastForwardRippleExpand(rippleScale: Animatable<Float, AnimationVector1D>, density: d_2, duration: Int) {
    // Runs in the caller's coroutine without launch, so both steps run in order.
    rippleScale.C(0f)
    rippleScale.i(density.A6(200f), t(duration))
}
