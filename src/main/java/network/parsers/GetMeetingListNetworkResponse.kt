/*
 * Wraps the meeting-list JSON reply, decoding the "session" array into a mutable ArrayList of
 * Session entries.
 */
package network.parsers

import java.util.ArrayList

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetMeetingListNetworkResponse")
data class GetMeetingListNetworkResponse(@SerialName("session") val session: ArrayList<Session>)
