/*
 * Decodes a JSON object whose required "question" key has no default, so decoding fails without
 * it.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitQuestionResponseItem(
	@SerialName("question")
	val question: QuestionNetworkResponse
){
    companion object
}
