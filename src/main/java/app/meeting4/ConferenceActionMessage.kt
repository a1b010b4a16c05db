/*
 * Serializable message describing a conference action, in which every field may be null.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceActionMessage(
    val sessionId: String?, val conferenceId: String?,
    val messageTime: Long?, @SerialName("actionid") val actionId: String?,
) {
    /**
     * Prints conferenceId first, and null fields print as "null".
     */
    override fun toString(): String {
        return "{conferenceId=$conferenceId, sessionId=$sessionId, messageTime=$messageTime, actionId=$actionId}"
    }
}
