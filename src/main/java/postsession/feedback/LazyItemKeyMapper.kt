package postsession.feedback

/**
 * Applies the per-item mapper to the item at a LazyGrid items index.
 */
class LazyItemKeyMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * Index must be within items; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
