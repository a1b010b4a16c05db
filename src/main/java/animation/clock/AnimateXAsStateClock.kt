/*
 * Samples a target-based animation at a given play time for animation tooling and writes each
 * sampled value back into the holder's tooling state. It keeps an initial/target pair and builds a
 * TargetBasedAnimation from the holder's spec, type converter and current velocity. Any state
 * change (setState, updateValues or updateState) replaces the pair, rebuilds the animation and
 * rewinds to time zero. Later setPlayTime calls then sample the new animation. getDuration and
 * getDurationNanos both return the result of nanosToMillis on the animation's duration.
 */
package animation.clock

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.tooling.ComposeAnimatedProperty
import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.TransitionInfo
import animation.AnimationStateHolder
import animation.states.AnimationState
import app.animation.state.TargetState

internal class AnimateXAsStateClock<T, V : AnimationVector>(
    private val animationState: AnimationStateHolder<T, V>,
) : AnimationClockObserver {
    private var playTimeNanos = 0L
    /**
     * Initial and target both start at the animation's current value, so the first animation has
     * nothing to move between until a new state is set.
     */
    private var currentState = TargetState(
        animationState.animationObject.value,
        animationState.animationObject.value
    )

    /**
     * Must be declared after currentState, because createAnimation reads it during construction.
     */
    private var animation = createAnimation()
    /**
     * Taken from the tooling state rather than sampled, so it holds that value until the first
     * setPlayTime or state change.
     */
    private var value = animationState.toolingState.value

    private val properties get() =
        listOf(ComposeAnimatedProperty(animationState.label, value as Any))

    private fun transitionInfo(stepMillis: Long) = listOf(
        animation.createTransitionInfo(animationState.label, animationState.animationSpec, stepMillis)
    )

    private fun createAnimation() = TargetBasedAnimation(
        animationState.animationSpec,
        animationState.animationObject.typeConverter,
        currentState.initial,
        currentState.target,
        animationState.animationObject.velocity
    )

    private fun updatePlayTime(playTime: Long) {
        playTimeNanos = playTime
        // The play time is passed straight to getValueFromNanos, so it is read as nanoseconds.
        updateValue(animation.getValueFromNanos(playTimeNanos))
    }

    private fun updateValue(newValue: T) {
        value = newValue
        animationState.toolingState.value = newValue
    }

    override fun getDuration(): Long {
        return nanosToMillis(animation.durationNanos)
    }

    override fun getProperties(): List<ComposeAnimatedProperty> {
        return properties
    }

    override fun getTransitionInfo(playTime: Long): List<TransitionInfo> {
        return transitionInfo(playTime)
    }

    override fun setPlayTime(playTime: Long) {
        updatePlayTime(playTime)
    }

    override fun updateValues(initialValue: Any, targetValue: Any?) {
        // toTargetState may return null; in that case the current animation and play time are left
        // unchanged.
        toTargetState(value, initialValue, targetValue)
            ?.let { updateState(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setState(state: AnimationState<T>) {
        // Any AnimationState that is not a TargetState fails this cast with a ClassCastException.
        updateState(state as TargetState<T>)
    }

    fun updateState(newState: TargetState<T>) {
        // The state is assigned first because createAnimation reads currentState; rewinding to 0
        // then pushes the new initial value into the tooling state.
        currentState = newState
        animation = createAnimation()
        updatePlayTime(0)
    }

    override fun getAnimation(): ComposeAnimation = animationState
    override fun getState(): AnimationState<T> = currentState
    fun getTargetState(): TargetState<T> = currentState
    fun getAnimationState(): AnimationStateHolder<T, V> = animationState
    override fun getDurationNanos(): Long = nanosToMillis(animation.durationNanos)
}
