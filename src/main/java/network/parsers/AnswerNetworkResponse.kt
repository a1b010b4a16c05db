/*
 * Models one decoded answer record; all seven fields are required Strings, so decoding fails if
 * any key is missing.
 */
package network.parsers

import kotlinx.serialization.Serializable

@Serializable
data class AnswerNetworkResponse(
    val mode: String,
    val answerId: String,
    val answeredBy: String,
    val answer: String,
    val answeredById: String,
    val answerType: String,
    val answeredTime: String,
)
