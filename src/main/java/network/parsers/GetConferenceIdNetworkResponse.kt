/*
 * Decodes a response whose required conf_id field becomes confId; decoding fails if that field is
 * missing.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetConferenceIdNetworkResponse")
data class GetConferenceIdNetworkResponse(
    @SerialName("conf_id")
    val confId: String,
)
