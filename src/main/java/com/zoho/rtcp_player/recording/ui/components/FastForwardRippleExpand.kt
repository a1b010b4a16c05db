package com.zoho.rtcp_player.recording.ui.components

import k2.b_2
import k2.o_2
import k2.t
import s6.d_2

suspend fun FastForwardRippleExpand(rippleScale: b_2<Float, o_2>, density: d_2, duration: Int) {
    // Runs in the caller's coroutine without launch, so both steps run in order.
    rippleScale.C(0f)
    rippleScale.i(density.A6(200f), t(duration))
}
