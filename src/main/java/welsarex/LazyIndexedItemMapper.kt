/*
 * Wraps a per-participant function as a Function1 of index by reading the participant from the
 * list.
 */
package welsarex

import app.participants.Participant

class LazyIndexedItemMapper(
    val function: Function1<Participant, Any?>,
    val list: List<Participant>,
) : Function1<Int, Any?> {
    public fun getItem(
        index: Int,
    ): Any? =
        function.invoke(list[index])

    override fun invoke(index: Int): Any? = getItem(index = index)
}
