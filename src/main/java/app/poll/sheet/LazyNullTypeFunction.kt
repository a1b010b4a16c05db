package app.poll.sheet

// Default content-type lambda of Compose's lazy list items(): every item has a null content type.
private object LazyNullTypeFunction : (Any?) -> Any? {
    /**
     * Always returns null, so every item shares one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
