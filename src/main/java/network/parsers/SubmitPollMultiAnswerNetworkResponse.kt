/*
 * Decodes a payload holding an optional list of SubmitResponseNetworkResponse entries; when the
 * key is absent, pollResponse stays null.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.SubmitPollMultiAnswerNetworkResponse")
data class SubmitPollMultiAnswerNetworkResponse(
    val pollResponse: ArrayList<SubmitResponseNetworkResponse>? = null
){
    companion object
}
