package welsarex

import c5.g_2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Shifts both animatables by the offset held in the drag holder.
suspend fun animateContainerXY(
    xAnimatable: Animatable<Float, AnimationVector1D>,
    offset: g_2,
    yAnimatable: Animatable<Float, AnimationVector1D>
) {
    // Snaps with no animation, adding the held offset to the current values, so repeated calls
    // accumulate.
    xAnimatable.snapTo(xAnimatable.value + offset.a.x)
    yAnimatable.snapTo(yAnimatable.value + offset.a.y)
}
