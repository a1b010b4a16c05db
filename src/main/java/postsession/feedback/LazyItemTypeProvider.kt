package postsession.feedback

/**
 * Resolves the content type of the item at a LazyGrid items index.
 */
class LazyItemTypeProvider(
    private val contentTypeOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * Index must be within items; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentTypeOf(items[index])
}
