/*
 * Suspends until the given alpha has animated down to zero, so callers can await the fade.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing

suspend fun overLayFadeToZero(
    alpha: Animatable<Float, AnimationVector1D>
) {
    // Tween arguments are a 350 ms duration, no start delay, then fast-out-slow-in easing.
    alpha.animateTo(
        0f,
        tween(
            350, 0, FastOutSlowInEasing
        )
    )
}
