/*
 * Animates an Animatable to the Offset's y coordinate with a 500 ms tween; the call suspends until
 * that animation ends.
 */
package welsarex

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset

suspend fun animateContainerY(animatable: Animatable<Float, AnimationVector1D>,
                              position: Offset) {
    val y = position.y
    animatable.animateTo(y, animationSpec = tween(500))
}
