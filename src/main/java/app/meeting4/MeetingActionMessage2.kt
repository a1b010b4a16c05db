/*
 * Serializable message carrying conference and session ids, a viewer-switch flag that defaults to
 * false, a message time, and an action id read from the "actionid" key.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class MeetingActionMessage2(
    val conferenceId: String?,
    val sessionId: String?,
    val switchToViewer: Boolean = false,
    val messageTime: Long?,
    @SerialName("actionid") val actionId: String?,
) {
    /**
     * Prints the fields in braces without the class name that the data-class default would add.
     */
    override fun toString(): String =
        "{conferenceId=$conferenceId, sessionId=$sessionId, switchToViewer=$switchToViewer, messageTime=$messageTime, actionId=$actionId}"
}
