package com.zoho.meeting.sdk.android.meeting.presentation

import c5.g_2
import k2.b_2
import k2.o_2

// The offset's packed value holds x in the high 32 bits and y in the low 32 bits.
suspend fun floatingContainerDragAnimation(
    xAnimatable: b_2<Float, o_2>,
    offset: g_2,
    yAnimatable: b_2<Float, o_2>
) {
    // Snaps each axis to its current value plus the drag delta, with no animation, so the
    // container follows the finger.
    xAnimatable.C(Float.fromBits((offset.a shr 32).toInt()) + xAnimatable.v())
    yAnimatable.C(Float.fromBits((offset.a and 0xffffffffL).toInt()) + yAnimatable.v())
}
