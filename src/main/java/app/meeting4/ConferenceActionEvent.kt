/*
 * Serializable record of one conference action message, with six nullable fields; actionId is read
 * and written under the key "actionid", and the other fields use their own names.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceActionEvent(
    val conferenceId: String?,
    val messageTime: Long?,
    val module: String?,
    val requesterId: String?,
    val requesterSessionId: String?,
    @SerialName("actionid") val actionId: String?
) {
    /**
     * The fields print inside braces in a different order from the constructor, with module before
     * messageTime, and a null field prints as null.
     */
    override fun toString(): String {
        return "{conferenceId=$conferenceId, " +
                "module=$module, " +
                "messageTime=$messageTime, " +
                "requesterId=$requesterId, " +
                "requesterSessionId=$requesterSessionId, " +
                "actionId=$actionId}"
    }
}
