package com.zoho.rtcp_player.recording.ui

import g4.n2_2
import g4.p2_2
import k2.b_2
import k2.o_2
import vf0.d1_2
import vf0.k_2
import vf0.l1_2
import vf0.s0_2

internal suspend fun hideOverlayAfter(
    delayMillis: Int,
    isOverlayVisible: p2_2<Boolean>,
    currentSpeedValueState: n2_2,
    scope: s0_2,
    offset: b_2<Float, o_2>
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
