/*
 * Applies function to the list element at the given index; an out-of-range index throws.
 */
package app.poll.sheet

private class LazyItemContentFunction(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = function(list[index])
}
