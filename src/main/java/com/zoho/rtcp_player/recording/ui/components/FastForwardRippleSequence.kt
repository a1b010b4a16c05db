/*
 * Runs a four-ripple animation in which two Animatables grow from zero to 110dp in pixels and two
 * fall from small starting values to zero, all over durationMillis. Each ripple runs in its own
 * coroutine in the caller's scope. The third and fourth start about 10 ms after the first two, and
 * onEnd follows the third.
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

private suspend fun CoroutineScope.fastForwardRippleSequence(
    firstRipple: Animatable<Float, AnimationVector1D>,
    density: Density,
    durationMillis: Int,
    secondRipple: Animatable<Float, AnimationVector1D>,
    thirdRipple: Animatable<Float, AnimationVector1D>,
    onEnd: () -> Unit,
    fourthRipple: Animatable<Float, AnimationVector1D>
) {

    // First circle
    launch {
        // Snapping first restarts from zero even if an earlier run left the value partway.
        firstRipple.snapTo(0f)
        firstRipple.animateTo(
            targetValue = with(density) { 110.dp.toPx() },
            animationSpec = tween(durationMillis = durationMillis)
        )
    }

    // Second circle
    launch {
        secondRipple.snapTo(0.25f)
        secondRipple.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = durationMillis)
        )
    }
    // Only this function waits here, so the first two ripples keep running while the last two
    // start about 10 ms later.
    delay(10)
    // Third circle
    launch {
        thirdRipple.snapTo(0f)
        val target = with(density) { 110.dp.toPx() }
        thirdRipple.animateTo(
            targetValue = target,
            animationSpec = tween(durationMillis = durationMillis)
        )

        // Called only after the third ripple's animateTo returns, so cancelling that coroutine
        // first skips it.
        onEnd.invoke()

    }

    // Fourth circle
    launch {
        fourthRipple.snapTo(0.16f)
        fourthRipple.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = durationMillis)
        )
    }
}
