/*
 * Carries one meeting action event as five nullable fields for kotlinx.serialization, with
 * actionId mapped to the actionid key and toString listing every field.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class MeetingActionEvent3(
    val conferenceId: String?,
    val messageTime: Long?,
    val module: String?,
    val cancelledUserId: String?,
    @SerialName("actionid") val actionId: String?,
) {
    override fun toString(): String {
        return "{conferenceId=$conferenceId, module=$module, messageTime=$messageTime, cancelledUserId=$cancelledUserId, actionId=$actionId}"
    }
}
