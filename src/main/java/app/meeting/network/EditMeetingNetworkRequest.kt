/*
 * Wraps the edit details under a single required "session" key, so the encoded body takes the
 * shape {"session": {...}}.
 */
package app.meeting.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.NetworkRequest.EditMeetingNetworkRequest")
public data class EditMeetingNetworkRequest(
    @SerialName("session")
    public val session: EditMeetingDetailsRequest,
)
