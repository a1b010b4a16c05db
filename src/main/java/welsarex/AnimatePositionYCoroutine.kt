/*
 * Moves an Animatable to the Offset's y value in a 500 ms tween; only the y component is used.
 */
package welsarex

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset

suspend fun animatePositionY(
    animatable: Animatable<Float, AnimationVector1D>,
    position: Offset
) {
    animatable.animateTo(position.y, animationSpec = tween(500))
}
