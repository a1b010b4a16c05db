/*
 * Returns null for any item; use INSTANCE rather than building new objects.
 */
package app.composeui

class NullItemKeyLambdaB : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullItemKeyLambdaB()
    }
}
