/*
 * Runs a reaction's vertical rise by suspending while it moves the caller's Animatable to
 * targetValue over ReactionsUtil.floatDurationMs with LinearOutSlowInEasing, which starts fast and
 * slows into the end point.
 */
package app.meeting.reaction

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import presentation.util.ReactionsUtil

class ReactionAlphaInAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float
) {
    suspend fun animate() {
        animatable.animateTo(
            targetValue = targetValue,
            animationSpec = tween(
                durationMillis = ReactionsUtil.floatDurationMs,
                easing = LinearOutSlowInEasing
            )
        )
    }
}
