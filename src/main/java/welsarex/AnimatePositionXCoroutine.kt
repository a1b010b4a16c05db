/*
 * Animates an Animatable to the Offset's x coordinate over a 500 ms tween, suspending the caller
 * until it finishes.
 */
package welsarex

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset

suspend fun animatePositionX(
    animatable: Animatable<Float, AnimationVector1D>,
    position: Offset
) {
    animatable.animateTo(position.x, animationSpec = tween(500))
}
