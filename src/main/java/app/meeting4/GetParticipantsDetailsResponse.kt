/*
 * Holds the "participantlist" JSON array undecoded; null when the key is absent.
 */
package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
internal data class GetParticipantsDetailsResponse(
    @SerialName("participantlist") val participantList: JsonArray? = null
)
