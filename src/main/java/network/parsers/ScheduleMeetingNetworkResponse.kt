/*
 * Decodes a JSON object whose required "session" field is parsed as
 * ScheduleMeetingDetailsResponse.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleMeetingNetworkResponse(
    @SerialName("session") val session: ScheduleMeetingDetailsResponse
)
