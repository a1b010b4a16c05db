/*
 * Holds one meeting participant's serializable state with every field nullable; its string form
 * reports only whether a name is present, never the name.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class MeetingMember(
        val id: String?,
        val name: String?,
        val memberType: String?,
        val hasRequestedToSpeak: Boolean? = false,
        val audio: MuteRestriction?,
        val video: MuteState?,
        val hold: StatusResponse?,
        val firstJoinedTime: Long?,
        val joinedTime: Long?
) {
  override fun toString(): String {
    // An empty name prints false and a null name prints null.
    return "{id=$id, name=${name?.isNotEmpty()}, memberType=$memberType, hasRequestedToSpeak=$hasRequestedToSpeak, " +
        "audio=$audio, video=$video, hold=$hold, firstJoinedTime=$firstJoinedTime, " +
        "joinedTime=$joinedTime}"
  }
}
