/*
 * A function that ignores its argument and returns null for every input.
 */
package participant.ui

object NullItemFunctionB : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
