/*
 * Offers error and warning calls on a named companion object, so callers may omit the throwable.
 */
package ui.tooling.singletons

class Logging2 {
    // Logging hooks that intentionally do nothing.
    companion object Logger2 {
        fun logError(
            message: String,
            t: Throwable? = null,
        ) {
        }

        fun logWarning(
            message: String,
            t: Throwable? = null,
        ) {
        }
    }
}
