package com.zoho.rtcp_player.recording.ui

import k2.b_2
import k2.l_2
import k2.o_2
import k2.s0_2

/**
 * Animates offset to +75 over 350 ms; suspends until done.
 */
suspend fun overLayMoveDown(offset: b_2<Float, o_2>) {
    offset.i(
        75f,
        l_2.t(350, 0, s0_2.e())
    )
}
