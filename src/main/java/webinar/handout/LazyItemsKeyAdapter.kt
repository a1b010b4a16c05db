package webinar.handout

/**
 * Adapter for content lookup in [items] extension.
 */
internal class LazyItemsKeyAdapter(
    private val content: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Index must be within items, otherwise an IndexOutOfBoundsException is thrown.
     */
    override fun invoke(index: Int) = content(items[index])
}
