/*
 * Decodes vote results; totalVotes defaults to zero, and responses are read from the "Responses"
 * key and stay null if it is absent.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResultNetworkResponse(
    val totalVotes: Int = 0,

    @SerialName("Responses")
    val responses: ArrayList<ResponsesNetworkResponse>? = null,
)
