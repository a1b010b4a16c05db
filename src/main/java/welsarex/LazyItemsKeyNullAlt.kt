/*
 * Function that returns null for every item, whatever is passed.
 */
package welsarex

object LazyItemsKeyNullAlt : Function1<Any?, Nothing?> {
    public fun itemKey(item: Any?): Nothing? = null

    override fun invoke(item: Any?): Nothing? = itemKey(item)
}
