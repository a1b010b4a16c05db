/*
 * Looks up list[index] and returns function's result for it; an invalid index throws.
 */
package app.poll.sheet

private class LazyItemContentFunction2(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = function(list[index])
}
