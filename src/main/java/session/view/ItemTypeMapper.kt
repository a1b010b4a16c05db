/*
 * Maps a list index to the type typeFactory gives for that element.
 */
package session.view

internal class ItemTypeMapper(private val typeFactory: (Any?) -> Any?, private val source: List<Any?>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = typeFactory(source[index])
}
