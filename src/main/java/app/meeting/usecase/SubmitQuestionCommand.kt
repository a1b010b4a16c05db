/*
 * submit passes questionId and the current questionObj to QaRepository.onMsMessageReceived;
 * questionObj is a var, so reassigning it changes what later submissions send.
 */
package app.meeting.usecase

import kotlinx.serialization.json.JsonObject as JsonObject2
import app.meeting.repository.QaRepository

class SubmitQuestionCommand(private val questionId: String,
                            var questionObj: JsonObject2,
    private val qaRepository: QaRepository) {
    suspend fun submit() {
        qaRepository.onMsMessageReceived(questionId, questionObj)
    }
}
