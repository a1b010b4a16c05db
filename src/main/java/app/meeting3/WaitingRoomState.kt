/*
 * Maps waiting room states to strings and parses strings back, defaulting to NONE.
 */
package app.meeting3

enum class WaitingRoomState(val value: String) {
  YET_TO_JOIN_WAITING_ROOM("yet_to_join_waiting_room"),
  WAITING_ROOM("waiting_room"),
  REJECTED_WAITING_ROOM("rejected_waiting_room"),
  APPROVED_WAITING_ROOM("approved_waiting_room"),
  SPEAK("speak"),
  NONE("none");

  companion object {
    /**
     * Matching is exact and case-sensitive, and any unrecognized string, including "none" itself,
     * yields NONE, so a misspelled value comes back as NONE without an error.
     */
    fun fromValue(value: String): WaitingRoomState = when (value) {
      YET_TO_JOIN_WAITING_ROOM.value -> YET_TO_JOIN_WAITING_ROOM
      WAITING_ROOM.value -> WAITING_ROOM
      REJECTED_WAITING_ROOM.value -> REJECTED_WAITING_ROOM
      APPROVED_WAITING_ROOM.value -> APPROVED_WAITING_ROOM
      SPEAK.value -> SPEAK
      else -> NONE
    }
  }
}
