/*
 * Decodes one poll option: index and text must be present in the input, while pollId, poll and id
 * fall back to empty strings when absent.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.PollOptionNetworkResponse")
data class PollOptionNetworkResponse(
    val pollId: String = "",
    val index: String,
    val poll: String = "",
    val id: String = "",
    val text: String
)
