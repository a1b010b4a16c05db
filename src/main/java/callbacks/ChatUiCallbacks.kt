package callbacks

/**
 * The media tab told by its search (MessageSearchViewModel) that no next page is left: it drops
 * the grid's loading footer (MediaBaseFragment.refreshAdapter).
 */
interface ChatUiCallbacks {
    fun refreshAdapter()
}
