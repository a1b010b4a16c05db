/*
 * Serializable payload of a stop-ringing message: all fields are nullable, actionId maps to the
 * key "actionid", and the class is given an explicit serial name.
 */
package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.rtcplatform.meetingsclient.data.wms.entities.StopRingingResponse")
internal data class StopRingingResponse(
    val conferenceId: String?,
    val module: String?,
    val messageTime: Long?,
    val target: List<ConnectionTarget>?,
    val connectionType: String?,
    @SerialName("actionid")
    val actionId: String?,
)
