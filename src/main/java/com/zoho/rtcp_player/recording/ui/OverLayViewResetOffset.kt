package com.zoho.rtcp_player.recording.ui

import k2.b_2
import k2.l_2
import k2.o_2
import k2.s0_2

internal suspend fun resetOverlayOffset(offset: b_2<Float, o_2>) {
    // Uses the same 350 ms spec as both slides for symmetric motion.
    offset.i(
        targetValue = 0F,
        animationSpec = l_2.t(
            durationMillis = 350,
            easing = s0_2.e()
        )
    )
}
