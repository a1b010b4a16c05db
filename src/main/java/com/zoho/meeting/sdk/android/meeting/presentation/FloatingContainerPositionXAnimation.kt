package com.zoho.meeting.sdk.android.meeting.presentation

import k2.b_2
import k2.l_2
import k2.o_2

// The offset is packed into a Long; the high 32 bits hold the x coordinate.
internal suspend fun floatingContainerPositionXAnimation(positionAnimatable: b_2<Float, o_2>, offset: Long){
    // Animates to the x coordinate over 500 ms; the low 32 bits are ignored.
    positionAnimatable.i(
        targetValue = Float.fromBits((offset shr 32).toInt()),
        animationSpec = l_2.t(durationMillis = 500)
    )
}
