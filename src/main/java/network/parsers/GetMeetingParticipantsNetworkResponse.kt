/*
 * Decodes a JSON object whose required "participants" array becomes a mutable ArrayList of
 * SessionParticipants entries.
 */
package network.parsers

import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.model.SessionParticipants

@Serializable
data class GetMeetingParticipantsNetworkResponse(
    @SerialName("participants") val participants: ArrayList<SessionParticipants>
)
