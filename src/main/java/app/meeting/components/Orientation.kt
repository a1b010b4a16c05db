/*
 * Wraps an Int as a typed orientation where 0 is Horizontal and 1 is Vertical; any other value
 * prints as Unknown.
 */
package app.meeting.components

@JvmInline
value class Orientation(val value: Int) {
  companion object {
    val Horizontal = Orientation(0)
    val Vertical = Orientation(1)
  }
  override fun toString(): String {
    return when(this) {
        Horizontal -> "Horizontal"
        Vertical -> "Vertical"
        else -> "Unknown"
    }
  }
}
