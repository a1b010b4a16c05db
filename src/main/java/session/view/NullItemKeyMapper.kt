package session.view

/** Returns null for every item. */
internal object NullItemKeyMapper : Function1<Any?, Any?> {
    /**
     * A null key lets the list fall back to position-based keys.
     */
    override fun invoke(item: Any?): Any? = null
}
