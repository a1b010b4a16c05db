/*
 * Wraps an Int as selection state: 0 is None, 1 Selected.
 */
package app.meeting.components

@JvmInline
value class Selection(val value: Int) {
    companion object {
        val None = Selection(0)
        val Selected = Selection(1)
    }
}
