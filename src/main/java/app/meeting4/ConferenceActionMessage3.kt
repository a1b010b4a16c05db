/*
 * Serializable record of a conference action carrying mute state and excluded ids; only
 * unMuteRestricted has a default, false, so it may be absent when decoding.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceActionMessage3(
    val conferenceId: String?,
    val actionUserId: String?,
    val messageTime: Long?,
    val audio: MuteState?,
    val unMuteRestricted: Boolean = false,
    val excludedIds: List<String>?,
    val actionId: String?
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, actionUserId=$actionUserId, messageTime=$messageTime, audio=$audio" +
            ", unMuteRestricted=$unMuteRestricted, excludedIds=$excludedIds, actionId=$actionId}"

    companion object
}
