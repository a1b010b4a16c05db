/*
 * Ties each media permission to a string and parses strings back, throwing MeetingsClientException
 * on any string that matches none of them.
 */
package app.meeting3

import rtcp.meetings.result.MeetingsClientException

enum class MediaPermission(val value: String) {
  AUDIO("audio"),
  VIDEO("video"),
  SCREEN_SHARE("screenshare");

  internal companion object {
    /**
     * Matching is exact and case-sensitive.
     */
    fun fromValue(value: String): MediaPermission {
      return when (value) {
        AUDIO.value -> AUDIO
        VIDEO.value -> VIDEO
        SCREEN_SHARE.value -> SCREEN_SHARE
        else -> throw MeetingsClientException("Invalid media permission value: $value")
      }
    }
  }
}
