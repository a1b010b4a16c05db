/*
 * Inline wrapper around a string used as an AnimationState; toString returns the wrapped text.
 */
package app.animation.state

@JvmInline
value class TransitionType constructor(val value: String) : AnimationState {
    override fun toString(): String = value

    companion object {
        val Enter = "Enter"

        val Exit = "Exit"
    }
}
