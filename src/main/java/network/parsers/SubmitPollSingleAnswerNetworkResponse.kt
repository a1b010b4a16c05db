/*
 * Decodes a payload holding at most one SubmitResponseNetworkResponse under pollResponse, which
 * stays null when that key is absent.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.SubmitPollSingleAnswerNetworkResponse")
data class SubmitPollSingleAnswerNetworkResponse(
    val pollResponse: SubmitResponseNetworkResponse? = null
)
