/*
 * Decodes a start-meeting reply whose required "session" key holds a Session.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartMeetingNewNetworkResponse(
    @SerialName("session")
    val session: Session,
)
