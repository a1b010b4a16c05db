package semantics

import app.meta3.BooleanAction

/**
 * Both fields are nullable, and data-class equality compares label and action with equals.
 */
data class AccessibilityAction<out T : BooleanAction<out Boolean>>(
    val label: String?,
    val action: T?
)
