/*
 * Holds one conference action message as nullable fields, with actionId read from and written to
 * the JSON key "actionid". toString prints them in a fixed order with the reason code turned into
 * a readable label.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceActionPayload(

    internal val actionUserId: String?,
    internal val recordingId: String?,
    internal val conferenceId: String?,
    internal val messageTime: Long?,
    internal val reason: Int?,
    internal @SerialName("actionid") val actionId: String?
) {
    override fun toString(): String = buildString {
        append("{")
        append("conferenceId=")
        append(conferenceId)
        append(", actionUserId=")
        append(actionUserId)
        append(", recordingId=")
        append(recordingId)
        append(", messageTime=")
        append(messageTime)
        append(", reason=")
        // Reasons 1, 2 and 3 print as initiate, api_triggered and meeting_ended. Any other value
        // prints unchanged, so reason=7 gives "reason=7" and a null reason gives "reason=null".
        append(
            when (reason) {
                1 -> "initiate"
                2 -> "api_triggered"
                3 -> "meeting_ended"
                else -> reason
            }
        )
        append(", actionId=")
        append(actionId)
        append("}")
    }
}
