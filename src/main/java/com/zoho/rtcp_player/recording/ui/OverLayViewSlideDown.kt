package com.zoho.rtcp_player.recording.ui

import k2.b_2
import k2.l_2
import k2.o_2
import k2.s0_2

internal suspend fun slideOverlayDown(offset: b_2<Float, o_2>) {
    // Positive target mirrors slideOverlayUp's -75; keep the distances equal.
    offset.i(
        targetValue = 75F,
        animationSpec = l_2.t(
            durationMillis = 350,
            easing = s0_2.e()
        )
    )
}
