/*
 * Holds emojiName, public and fixed at construction, and on execute suspends on
 * MeetingController.requestToSpeak with it, leaving BaseSuspendUseCase the dispatcher, which
 * defaults to IO.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class SendEmojiUseCase(
    val emojiName: String,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {
    override suspend fun execute(): MeetingResult<Unit> = meetingRepository.requestToSpeak(emojiName)
}
