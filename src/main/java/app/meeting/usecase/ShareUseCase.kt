/*
 * execute sends a user id and a ShareContentType, both fixed at construction, to the controller's
 * sendContent and returns that MeetingResult. The dispatcher, IO by default, is handed to
 * BaseSuspendUseCase.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.meeting3.ShareContentType
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class ShareUseCase(
    private val userId: String,
    private val shareType: ShareContentType,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {
    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.sendContent(userId, shareType)
    }
}
