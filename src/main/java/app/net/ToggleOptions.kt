package app.net

/**
 * Every section starts visible, so a default instance hides nothing.
 */
class ToggleOptions(
    val showHeader: Boolean = true,
    val showFooter: Boolean = true,
    val showSidebar: Boolean = true,
    val showToolbar: Boolean = true
)
