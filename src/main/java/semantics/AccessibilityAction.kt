/*
 * Pairs an optional label with an optional Boolean-returning action function.
 */
package semantics

data class AccessibilityAction<out T : Function<Boolean>>(
    val label: String?,
    val action: T?
)
