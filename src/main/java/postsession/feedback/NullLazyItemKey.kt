package postsession.feedback

/**
 * Per-item mapper for LazyGrid items that always yields null.
 */
object NullLazyItemKey : (Any?) -> Any? {
    /**
     * Used where items need no key, so every item yields null.
     */
    override fun invoke(item: Any?): Any? = null
}
