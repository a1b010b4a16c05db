/*
 * Holds one question record for kotlinx.serialization, with its answers kept as a nested list of
 * AnswerNetworkResponse values.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only questionId, question, questionType and questionTime lack defaults, so input missing any of
 * them fails to decode; an absent answers key gives an empty list, while an explicit null stays
 * null.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.QuestionNetworkResponse")
@Suppress("ConstructorParameterNaming")
data class QuestionNetworkResponse(
    val questionId: String,
    val question: String,
    val projectionStatus: String = "",
    val registerId: String = "",
    val isAnswered: Boolean = false,
    val answers: List<AnswerNetworkResponse>? = emptyList(),
    val questionedById: String = "",
    val questionType: String,
    val questionTime: String,
    val anonymous: Boolean = false,
    val questionedBy: String? = null
) {
    companion object
}
