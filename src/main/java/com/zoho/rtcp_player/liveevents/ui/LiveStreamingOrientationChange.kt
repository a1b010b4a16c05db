package com.zoho.rtcp_player.liveevents.ui

import t2.g1_2
import t2.w2_2
import x5.m2

/**
 * Side-effect task that stores the orientation in [orientationHolder] and updates [controller]
 * for portrait (1) or any other orientation.
 */
internal suspend fun LiveStreamingOrientationChange(
    it: Int,
    orientationHolder: t2.g1_2,
    controller: m2
) {
    (orientationHolder as w2_2).l(it)
    // 1 is Configuration.ORIENTATION_PORTRAIT; every other value, including undefined (0), takes
    // the else branch.
    if (it == 1) {
        controller.a.x(7)
    } else {
        controller.a.j()
        controller.a()
    }
}
