/*
 * Fades a reaction out by suspending while it drives the caller's Animatable to 0 over
 * ReactionsUtil.floatDurationMs with FastOutSlowInEasing, ending together with the rise launched
 * beside it.
 */
package app.meeting.reaction

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import presentation.util.ReactionsUtil

class ReactionFadeOutAnimation(private val animatable: Animatable<Float, AnimationVector1D>) {
    suspend fun animate() {
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = ReactionsUtil.floatDurationMs,
                easing = FastOutSlowInEasing
            )
        )
    }
}
