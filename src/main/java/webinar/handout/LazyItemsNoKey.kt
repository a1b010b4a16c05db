package webinar.handout

/**
 * Returns null for every item passed to the [items] extension.
 */
internal object LazyItemsNoKey : (Any?) -> Any? {
    /**
     * Returning null for every item means no key or content type is given for any item.
     */
    override fun invoke(item: Any?) = null
}
