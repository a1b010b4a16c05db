/*
 * Holds one participant's details as a serializable data class whose fields are all nullable. It
 * replaces the generated toString so that logs show every field except the text of the user name.
 */
package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParticipantDetails(
    val conferenceId: String?,
    val messageTime: Long?,
    val userName: String?,
    val userId: String?,
    val memberType: String?,
    val memberConnectionMode: String?,
    val audio: MuteRestriction?,
    val video: MuteState?,
    @SerialName("cohostsDetails") val coHostsDetails: CoHostsDetails?,
    val firstJoinedTime: Long?,
    val joinedTime: Long?,
    @SerialName("actionid") val actionId: String?,
    val deviceType: Int?
) {
    // The user name itself is never printed, only whether one is present
    override fun toString(): String =
        "{conferenceId=$conferenceId, messageTime=$messageTime, userName=${userName?.let { it.length > 0 }}" +
            ", userId=$userId, memberType=$memberType, memberConnectionMode=$memberConnectionMode" +
            ", audio=$audio, video=$video, coHostsDetails=$coHostsDetails, firstJoinedTime=$firstJoinedTime" +
            ", joinedTime=$joinedTime, actionId=$actionId, deviceType=$deviceType}"
}
