/*
 * Serializable pair of required strings, read from the JSON keys pollResultId and response.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.ModifyPollResponseNetworkResponse")
data class ModifyPollResponseNetworkResponse(
    @SerialName("pollResultId")
    val pollResultId: String,
    @SerialName("response")
    val response: String
)
