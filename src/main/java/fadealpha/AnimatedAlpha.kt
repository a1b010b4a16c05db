/*
 * Holds a fade alpha in a Float Animatable that starts at 0, so a new instance is invisible.
 * fadeIn and fadeOut suspend while animating to 1 or 0, and a new call cancels one that is still
 * running.
 */
package fadealpha

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.saveable.Saver

internal class AnimatedAlpha private constructor(
    private val animatable: Animatable<Float, AnimationVector1D>,
) : FadeAlpha {

    constructor() : this(Animatable(0f, Float.VectorConverter))

    override val alpha: Float
        get() = animatable.value

    override val isRunning: Boolean
        get() = animatable.isRunning

    override suspend fun fadeIn() {
        animatable.animateTo(1f)
    }

    override suspend fun fadeOut() {
        animatable.animateTo(0f)
    }

    override suspend fun snapTo(value: Float) {
        animatable.snapTo(value)
    }

    companion object {
        /**
         * Saves only the current value; restoring builds a stopped Animatable at that value, so an
         * interrupted fade does not resume.
         */
        val alphaSaver: Saver<AnimatedAlpha, Float> = Saver(
            save = { it.animatable.value },
            restore = { AnimatedAlpha(Animatable(it, Float.VectorConverter)) },
        )
    }
}
