/*
 * Animates the overlay offset back to rest at 0 over 350 ms with fast-out-slow-in easing, undoing
 * slideOverlayUp or slideOverlayDown; suspends until finished.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing

internal suspend fun resetOverlayOffset(offset: Animatable<Float, AnimationVector1D>) {
    offset.animateTo(
        targetValue = 0F,
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        )
    )
}
