/*
 * Binds one message at construction, and each sendMessage call suspends on
 * QaRepository.sendBroadCastMessage with it and returns that result.
 */
package app.meeting.usecase

import app.meeting.repository.QaRepository
import meeting.result.MeetingResult

class SendChatMessageUseCase(
    private val message: String,
    private val qaRepository: QaRepository
) {
    suspend fun sendMessage(): MeetingResult<Unit> = qaRepository.sendBroadCastMessage(message)
}
