/*
 * Gives a row's key by applying key to the item at index.
 */
package app.composeui

class ItemKeyLambdaC(
    val key: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
