/*
 * Suspends while the given offset animates to -75, mirroring overLayMoveDown's 75 target.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing

suspend fun overLayMoveUp(offset: Animatable<Float, AnimationVector1D>) {
    offset.animateTo(
        -75f,
        tween(350, 0, FastOutSlowInEasing)
    )
}
