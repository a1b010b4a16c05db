/*
 * Maps share content kinds to strings and back.
 */
package app.meeting3

enum class ShareContentType(val value: String) {
  SCREEN_SHARE("screen"),
  WHITEBOARD("whiteboard"),
  CONTENT("content"),
  NONE("none");

  companion object {
    /**
     * Any unmatched string, including "none", falls back to NONE rather than throwing.
     */
    fun fromValue(value: String): ShareContentType = when (value) {
      SCREEN_SHARE.value -> SCREEN_SHARE
      WHITEBOARD.value -> WHITEBOARD
      CONTENT.value -> CONTENT
      else -> NONE
    }
  }
}
