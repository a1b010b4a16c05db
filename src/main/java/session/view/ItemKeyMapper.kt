/*
 * Turns a list index into a key by applying keyFactory to that element.
 */
package session.view

internal class ItemKeyMapper(private val keyFactory: (Any?) -> Any?, private val source: List<Any?>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = keyFactory(source[index])
}
