/*
 * Serializable meeting action payload whose fields are all nullable. The action id uses the JSON
 * key "actionid", and toString lists the fields in its own order.
 */
package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeetingActionEvent(
    val conferenceId: String?,
    val messageTime: Long?,
    val module: String?,
    val deniedUserId: String?,
    @SerialName("actionid") val actionId: String?,
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, module=$module, messageTime=$messageTime, deniedUserId=$deniedUserId, actionId=$actionId}"

    companion object
}
