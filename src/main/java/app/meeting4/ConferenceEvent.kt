/*
 * Holds one serializable conference event whose fields are all nullable, with actionId read from
 * and written to the key "actionid".
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceEvent(
    val conferenceId: String?,
    val conferenceHostId: String?,
    val module: String?,
    val title: String?,
    val messageTime: Long?,
    val target: List<ItemId>?,
    val connectionType: String?,
    @SerialName("actionid") val actionId: String?
) {
    /**
     * The text lists messageTime before module and title, an order that differs from the
     * constructor's.
     */
    override fun toString(): String =
        "{conferenceId=$conferenceId, conferenceHostId=$conferenceHostId, messageTime=$messageTime, module=$module, title=$title, target=$target, connectionType=$connectionType, actionId=$actionId}"
}
