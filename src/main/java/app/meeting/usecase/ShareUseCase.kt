package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.meeting3.ShareContentType
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.BaseSuspendUseCase

class ShareUseCase(
    private val userId: String,
    private val shareType: ShareContentType,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase(dispatcher) {
    /**
     * Runs on the dispatcher given to BaseSuspendUseCase and returns the repository's result
     * untouched.
     */
    override suspend fun execute(): Any {
        return meetingRepository.sendContent(userId, shareType)
    }
}
