/*
 * Wraps the meeting-details JSON reply, decoding the object under the "session" key as a
 * MeetingDetailsResponse.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetMeetingDetailsNetworkResponse")
data class GetMeetingDetailsNetworkResponse(@SerialName("session") val session: MeetingDetailsResponse)
