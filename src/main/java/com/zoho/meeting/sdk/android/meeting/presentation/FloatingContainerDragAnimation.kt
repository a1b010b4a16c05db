/*
 * Moves both axis animatables by a drag delta at once, with no animation.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

suspend fun floatingContainerDragAnimation(
    xAnimatable: Animatable<Float, AnimationVector1D>,
    offset: Offset,
    yAnimatable: Animatable<Float, AnimationVector1D>
) {
    // Each axis adds the delta to its current value, so x at 100 with offset 5 becomes 105.
    xAnimatable.snapTo(offset.x + xAnimatable.value)
    yAnimatable.snapTo(offset.y + yAnimatable.value)
}
