package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import k2.t
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import s6.d_2

suspend fun CoroutineScope.FastBackwardRippleAnimation(
    rippleScale: Animatable<Float, AnimationVector1D>,
    density: d_2,
    duration: Int,
    rippleAlpha: Animatable<Float, AnimationVector1D>,
    rippleSize: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit,
    rippleFade: Animatable<Float, AnimationVector1D>,
) {
    // Each launch runs concurrently in the receiver scope, so this function returns after the 10
    // ms delay without waiting for the ripples.
    launch {
        rippleScale.C(0f)
        rippleScale.i(density.A6(200f), t(duration))
    }
    launch {
        rippleAlpha.C(0.25f)
        rippleAlpha.i(0f, t(duration))
    }
    // Short pause so the second ripple starts just after the first one
    delay(10)
    launch {
        rippleSize.C(0f)
        rippleSize.i(density.A6(110f), t(duration))
        // onFinished runs only after the rippleSize call returns, so completion follows the
        // later-started ripple.
        onFinished()
    }
    launch {
        rippleFade.C(0.16f)
        rippleFade.i(0f, t(duration))
    }
}
