package app.meeting.action

/**
 * Maps an index of [items] to the content type of the item at that index in a lazy list.
 */
class ListItemTypeFunction(
    private val typeOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must lie within items, and each item's type comes from typeOf.
     */
    override fun invoke(index: Int): Any? = typeOf(items[index])
}
