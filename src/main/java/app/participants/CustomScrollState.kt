/*
 * Immutable snapshot of visible item, page and scrollable indices, defaulting to zero or empty.
 */
package app.participants

data class CustomScrollState(
    val currentVisibleIndex: Int = 0,
    val currentPageIndex: Int = 0,
    val scrollableIndices: List<Int> = emptyList()
)
