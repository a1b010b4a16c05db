/*
 * Grows one ripple ring from zero to 200 dp, converted to pixels with the given density, over
 * duration milliseconds, suspending the caller until it finishes.
 */
package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

suspend fun FastForwardRippleExpand(rippleScale: Animatable<Float, AnimationVector1D>, density: Density, duration: Int) {
    rippleScale.snapTo(0f)
    rippleScale.animateTo(with(density) { 200.dp.toPx() }, tween(duration))
}
