package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector1D

// The offset is packed into a Long; the low 32 bits hold the y coordinate.
internal suspend fun floatingContainerPositionYAnimation(positionAnimatable: Animatable<Float, AnimationVector1D>, offset: Long){
    // Masking keeps only the low bits as the y float's raw bits, then animates there over 500 ms.
    positionAnimatable.animateTo(
        targetValue = Float.fromBits((offset and 0xffffffffL).toInt()),
        animationSpec = tween(durationMillis = 500)
    )
}
