package webinar.handout

/**
 * Adapter for content type lookup in [items] extension.
 */
internal class LazyItemsContentTypeAdapter(
    private val content: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Same lookup as the key adapter, but the result is used as the item's content type.
     */
    override fun invoke(index: Int) = content(items[index])
}
