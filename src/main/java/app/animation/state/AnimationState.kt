package app.animation.state

/**
 * The state an animation preview is put in: a start and target pair, or a transition type.
 */
interface AnimationState
