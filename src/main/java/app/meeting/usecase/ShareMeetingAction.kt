/*
 * Runs as a BaseSuspendUseCase whose execute sends the userId and ShareContentType fixed at
 * construction to MeetingController.sendMessageContent, by position in that order, and returns its
 * MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.meeting3.ShareContentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * The dispatcher, Main unless given, is only handed to BaseSuspendUseCase.
 */
class ShareMeetingAction constructor(
    private val userId: String,
    private val shareType: ShareContentType,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.sendMessageContent(userId, shareType)
    }
}
