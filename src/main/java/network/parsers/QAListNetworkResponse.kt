/*
 * Decodes a Q&A response whose question key holds the question entries; a missing key leaves
 * question null.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.QAListNetworkResponse")
data class QAListNetworkResponse(
    @SerialName("question")
    val question: List<QuestionNetworkResponse>? = null
)
