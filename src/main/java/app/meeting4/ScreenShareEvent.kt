/*
 * Holds one screen-share event for kotlinx.serialization; every field may be null, and the wire
 * key actionid maps to actionId.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
public data class ScreenShareEvent(
    val conferenceId: String?,
    val screenSharerId: String?,
    val messageTime: Long?,
    @SerialName("actionid") val actionId: String?
) {
    /**
     * Prints the fields in declaration order inside braces, and a null field prints as null.
     */
    override fun toString(): String = "{" +
            "conferenceId=$conferenceId, " +
            "screenSharerId=$screenSharerId, " +
            "messageTime=$messageTime, " +
            "actionId=$actionId" +
            "}"
}
