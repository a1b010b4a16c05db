/*
 * Serializable log record for one RTC action, with every field nullable. actionId is written and
 * read under the serial name actionid.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class RtcActionLog(
    val conferenceId: String?,
    val module: String?,
    val messageTime: Long?,
    val connectionType: String?,
    @SerialName("actionid") val actionId: String?,
) {
    /**
     * Lists messageTime before module, unlike the constructor order.
     */
    override fun toString(): String =
        "{conferenceId=$conferenceId, messageTime=$messageTime, module=$module, connectionType=$connectionType, actionId=$actionId}"
}
