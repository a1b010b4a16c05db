package com.zoho.meeting.sdk.android.meeting.presentation

import k2.b_2
import k2.l_2
import k2.o_2

// The offset is packed into a Long; the low 32 bits hold the y coordinate.
internal suspend fun floatingContainerOffsetAnimation(offsetAnimatable: b_2<Float, o_2>, offset: Long){
    // Animates to the y coordinate over 500 ms; the high 32 bits are ignored.
    offsetAnimatable.i(
        targetValue = Float.fromBits((offset and 0xffffffffL).toInt()),
        animationSpec = l_2.t(durationMillis = 500)
    )
}
