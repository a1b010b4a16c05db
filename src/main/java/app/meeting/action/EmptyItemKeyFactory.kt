/*
 * Key function that returns null for every item, whatever is passed in.
 */
package app.meeting.action

object EmptyItemKeyFactory : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
