package com.zoho.rtcp_player.recording.ui

import k2.b_2
import k2.l_2
import k2.o_2
import k2.s0_2

/**
 * Animates alpha to zero over 350 ms with no start delay; suspends until finished.
 */
suspend fun overLayFadeToZero(
    alpha: b_2<Float, o_2>
) {
    alpha.i(
        0f,
        l_2.t(
            350, 0, s0_2.e()
        )
    )
}
