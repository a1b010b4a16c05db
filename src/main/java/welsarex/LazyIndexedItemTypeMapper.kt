/*
 * Wraps a per-participant type function as a Function1 of index; an index outside the list throws
 * before it runs.
 */
package welsarex

import app.participants.Participant

class LazyIndexedItemTypeMapper(
    val function: Function1<Participant, Any?>,
    val list: List<Participant>,
) : Function1<Int, Any?> {
    public fun getItemType(
        index: Int,
    ): Any? =
        function.invoke(list[index])

    override fun invoke(index: Int): Any? = getItemType(index = index)
}
