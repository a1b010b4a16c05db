/*
 * Serializable record of an action in a conference; every field is nullable, and actionId uses the
 * serial name "actionid".
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class MeetingActionInfo(
    val actionUserId: String?,
    val module: String?,
    val conferenceId: String?,
    val messageTime: Long?,
    val title: String?,
    @SerialName("actionid") val actionId: String?
) {
    /**
     * Prints the fields in a fixed order that differs from their declaration order.
     */
    override fun toString(): String =
        "{conferenceId=$conferenceId, actionUserId=$actionUserId, messageTime=$messageTime, module=$module, title=$title, actionId=$actionId}"
}
