/*
 * Resolves an index through list and passes that element to function.
 */
package app.poll.sheet

private class LazyItemIndexFunction2(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = function(list[index])
}
