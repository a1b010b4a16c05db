package com.zoho.rtcp_player.recording.ui

import g4.n2_2
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import vf0.d1_2
import vf0.k_2
import vf0.l1_2
import vf0.s0_2

suspend fun overLayHideAfterDelay(
    delayMillis: Int,
    visible: MutableState<Boolean>,
    videoBuilder: n2_2,
    scope: s0_2,
    alpha: Animatable<Float, AnimationVector1D>
) {
   // Waits first; visibility and builder reset happen only after the delay, and cancellation here
   // skips them.
   d1_2.b(delayMillis.toLong())
   visible.value = false
   videoBuilder.i(0)
   // Fade runs in a separate coroutine, so this function returns without waiting for it.
   k_2.f(scope, l1_2.e()) {
       // Animate fade out
       overLayFadeToZero(alpha) // this is a suspend call
   }
}
