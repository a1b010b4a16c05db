package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The connection mode logged when the down-stream connection has set its answer; its tag is written as "v".
 */
@Serializable
data class AnswerInfo(@SerialName("v") val value8: String = "ANSWER") : TextValue(value8) {
    override fun toString(): String = "ANSWER(v=$value8)"
}
