package welsarex

import androidx.compose.ui.geometry.Offset

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Shifts both animatables by the offset held in the drag holder.
suspend fun animateContainerXY(
    xAnimatable: Animatable<Float, AnimationVector1D>,
    offset: Offset,
    yAnimatable: Animatable<Float, AnimationVector1D>
) {
    // Snaps with no animation, adding the held offset to the current values, so repeated calls
    // accumulate.
    xAnimatable.snapTo(xAnimatable.value + offset.x)
    yAnimatable.snapTo(yAnimatable.value + offset.y)
}
