package welsarex

import app.participants.Participant2

/**
 * Adapts an index-based lookup to a function applied to the participant at that index.
 */
class LazyIndexedItemMapper(
    val function: Function1<Participant2, Any?>,
    val list: List<Participant2>,
) : Function1<Int, Any?> {
    public fun getItem(
        index: Int,
    ): Any? =
        function.invoke(list[index])

    override fun invoke(index: Int): Any? = getItem(index = index)
}
