/*
 * Serializable data class carrying one conference action event: ids, a message time, audio and
 * video mute states, hold state and an unmute-restricted flag. Every field except unMuteRestricted
 * is nullable with no default, while unMuteRestricted defaults to false.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceActionMessage6(
    val conferenceId: String?,
    val messageTime: kotlin.Long?,
    val connectionHostId: String?,
    val audio: MuteState?,
    val video: MuteState?,
    val hold: SessionState?,
    val actionUserId: String?,
    val unMuteRestricted: kotlin.Boolean = false,
    val actionId: String?
) {

    companion object {}

    /**
     * Lists every property in declaration order inside braces and leaves out the class name that
     * the generated data-class toString would print.
     */
    override fun toString(): String = StringBuilder()
        .append("{conferenceId=").append(conferenceId)
        .append(", messageTime=").append(messageTime)
        .append(", connectionHostId=").append(connectionHostId)
        .append(", audio=").append(audio)
        .append(", video=").append(video)
        .append(", hold=").append(hold)
        .append(", actionUserId=").append(actionUserId)
        .append(", unMuteRestricted=").append(unMuteRestricted)
        .append(", actionId=").append(actionId)
        .append("}")
        .toString()
}
