/*
 * Waits delayMillis, then hides the overlay, zeroes the speed value and starts animating the
 * offset back to zero on the main thread.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

internal suspend fun hideOverlayAfter(
    delayMillis: Int,
    isOverlayVisible: MutableState<Boolean>,
    currentSpeedValueState: MutableIntState,
    scope: CoroutineScope,
    offset: Animatable<Float, AnimationVector1D>
) {
    delay(delayMillis.toLong())
    isOverlayVisible.value = false
    currentSpeedValueState.intValue = 0
    // Launched on scope, so this returns without waiting for the 350 ms reset animation.
    scope.launch(Dispatchers.Main) {
        resetOverlayOffset(offset)
    }
}
