/*
 * Labelled custom action; equality needs the same label and the very same lambda instance, so
 * equal-looking lambdas compare unequal.
 */
package semantics

data class CustomAccessibilityAction(
    val label: String,
    val action: () -> Boolean
) {
    // The action is compared by identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAccessibilityAction) return false
        if (label != other.label) return false
        return action === other.action
    }
}
