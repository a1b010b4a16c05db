/*
 * Draws a full-screen black flash each time the caller sets the shared trigger to true. It fades
 * in, fades out, then sets the trigger back to false so a later true starts a new flash.
 */
package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ScreenshotFlashEffect(
    trigger: MutableState<Boolean>,
    durationMillis: Int = 300
) {

val alpha = remember { Animatable(0f) }

// 🔥 react when trigger changes
LaunchedEffect(trigger.value) {

        // Writing false at the end relaunches this effect under the new key, and this guard makes
        // that run do nothing.
        if (!trigger.value) return@LaunchedEffect

        alpha.snapTo(0f)

        // Each half lasts durationMillis / 2 with integer division, so the default 300 gives 150
        // ms up to opaque black and 150 ms back.
        alpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis / 2,
                easing = LinearEasing
            )
        )

        alpha.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis / 2,
                easing = LinearEasing
            )
        )

        // Without this reset, a later true would equal the current key and never relaunch the
        // effect.
        trigger.value = false
    }

    if (alpha.value > 0f) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = alpha.value))
        )
    }
}
