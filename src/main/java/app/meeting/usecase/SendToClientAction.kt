/*
 * Runs as a BaseSuspendUseCase whose execute passes toClientId to MeetingController.deleteMessage
 * as the messageId, and returns its MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * The dispatcher defaults to Dispatchers.Main and goes only to BaseSuspendUseCase.
 */
class SendToClientAction constructor(
    private var toClientId: String,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.deleteMessage(messageId = toClientId)
    }
}
