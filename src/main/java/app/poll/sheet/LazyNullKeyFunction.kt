package app.poll.sheet

// Default content-type lambda of Compose's lazy list items(): every item has a null content type.
private object LazyNullKeyFunction : (Any) -> Any? {
    /**
     * Always returns null, so no item gets a key from this function.
     */
    override fun invoke(item: Any): Nothing? = null
}
