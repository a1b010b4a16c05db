package ui.viewlisteners

/**
 * Told when the view it was added to (or an ancestor that dispatches to it) is detached.
 */
fun interface ViewDetachListener {
    fun onDetachedFromWindow()
}
