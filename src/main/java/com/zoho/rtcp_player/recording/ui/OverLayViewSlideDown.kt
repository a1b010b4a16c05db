/*
 * Animates the overlay offset to 75 over 350 ms with fast-out-slow-in easing, suspending until
 * done; resetOverlayOffset brings it back to 0.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing

internal suspend fun slideOverlayDown(offset: Animatable<Float, AnimationVector1D>) {
    offset.animateTo(
        targetValue = 75F,
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        )
    )
}
