package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector1D

// The offset is packed into a Long; the low 32 bits hold the y coordinate.
internal suspend fun floatingContainerOffsetAnimation(offsetAnimatable: Animatable<Float, AnimationVector1D>, offset: Long){
    // Animates to the y coordinate over 500 ms; the high 32 bits are ignored.
    offsetAnimatable.animateTo(
        targetValue = Float.fromBits((offset and 0xffffffffL).toInt()),
        animationSpec = tween(durationMillis = 500)
    )
}
