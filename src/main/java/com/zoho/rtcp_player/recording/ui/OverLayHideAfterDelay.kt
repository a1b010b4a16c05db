package com.zoho.rtcp_player.recording.ui

import g4.n2_2
import g4.p2_2
import k2.b_2
import k2.o_2
import vf0.d1_2
import vf0.k_2
import vf0.l1_2
import vf0.s0_2

suspend fun overLayHideAfterDelay(
    delayMillis: Int,
    visible: p2_2<Boolean>,
    videoBuilder: n2_2,
    scope: s0_2,
    alpha: b_2<Float, o_2>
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
