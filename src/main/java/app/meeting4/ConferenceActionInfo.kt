/*
 * Holds one conference action message for kotlinx serialization; only actionId is renamed, read
 * from and written to the JSON key actionid, and toString prints conferenceId first without the
 * class name.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
public data class ConferenceActionInfo(
    public val conferenceHostId: String?,
    public val connectionDataMode: Int?,
    public val connectionType: String?,
    public val conferenceId: String?,
    public val messageTime: Long?,
    @SerialName("actionid") public val actionId: String?
) {
    override fun toString(): String = "{conferenceId=$conferenceId, conferenceHostId=$conferenceHostId," +
            " connectionDataMode=$connectionDataMode, connectionType=$connectionType, messageTime=$messageTime, " +
            "actionId=$actionId}"
}
