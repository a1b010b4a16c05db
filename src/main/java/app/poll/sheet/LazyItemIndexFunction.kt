/*
 * Returns function applied to list[index]; an index beyond the list throws.
 */
package app.poll.sheet

private class LazyItemIndexFunction(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = function(list[index])
}
