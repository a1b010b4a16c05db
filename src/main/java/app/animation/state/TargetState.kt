/*
 * Immutable pair of start and end values of type T, usable as an AnimationState.
 */
package app.animation.state

data class TargetState<T>(val initial: T, val target: T) : AnimationState
