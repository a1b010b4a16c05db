package com.zoho.rtcp_player.recording.ui

import g4.n2_2
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import vf0.d1_2
import vf0.k_2
import vf0.l1_2
import vf0.s0_2

internal suspend fun hideOverlayAfter(
    delayMillis: Int,
    isOverlayVisible: MutableState<Boolean>,
    currentSpeedValueState: n2_2,
    scope: s0_2,
    offset: Animatable<Float, AnimationVector1D>
) {
    // Visibility and speed change only after the delayMillis wait.
    d1_2.b(delayMillis.toLong())
    isOverlayVisible.value = false
    currentSpeedValueState.i(0)
    // The offset reset goes through scope, not this call's own body.
    k_2.f(scope, l1_2.e()) {
        resetOverlayOffset(offset)
    }
}
