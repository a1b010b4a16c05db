package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector1D

// The offset is packed into a Long; the high 32 bits hold the x coordinate.
internal suspend fun floatingContainerPositionXAnimation(positionAnimatable: Animatable<Float, AnimationVector1D>, offset: Long){
    // Animates to the x coordinate over 500 ms; the low 32 bits are ignored.
    positionAnimatable.animateTo(
        targetValue = Float.fromBits((offset shr 32).toInt()),
        animationSpec = tween(durationMillis = 500)
    )
}
