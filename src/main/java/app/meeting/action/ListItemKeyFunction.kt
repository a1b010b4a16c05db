package app.meeting.action

/**
 * Maps an index of [items] to the key of the item at that index in a lazy list.
 */
class ListItemKeyFunction(private val keyOf: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBounds if index is outside items, so items must match the list's item
     * count.
     */
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
