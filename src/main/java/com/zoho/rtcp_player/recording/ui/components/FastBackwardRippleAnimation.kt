/*
 * Draws a two-ring ripple: four coroutines launched in the receiver scope animate an outer ring
 * and, 10 ms later, an inner one, each growing from zero while its alpha fades to zero.
 */
package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.FastBackwardRippleAnimation(
    rippleScale: Animatable<Float, AnimationVector1D>,
    density: Density,
    duration: Int,
    rippleAlpha: Animatable<Float, AnimationVector1D>,
    rippleSize: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit,
    rippleFade: Animatable<Float, AnimationVector1D>,
) {
    launch {
        rippleScale.snapTo(0f)
        rippleScale.animateTo(with(density) { 200.dp.toPx() }, tween(duration))
    }
    launch {
        rippleAlpha.snapTo(0.25f)
        rippleAlpha.animateTo(0f, tween(duration))
    }
    // Short pause so the second ripple starts just after the first one
    delay(10)
    launch {
        rippleSize.snapTo(0f)
        rippleSize.animateTo(with(density) { 110.dp.toPx() }, tween(duration))
        // onFinished runs only when the inner ring's growth completes, about duration plus 10 ms
        // after the call; the call itself returns right after the delay without waiting for it.
        onFinished()
    }
    launch {
        rippleFade.snapTo(0.16f)
        rippleFade.animateTo(0f, tween(duration))
    }
}
