/*
 * Fetches the WhiteboardData for one client id by delegating to the controller's
 * fetchLeaveOptions, as a BaseSuspendUseCase whose result type is WhiteboardData.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.BaseSuspendUseCase
import meeting.WhiteboardData
import meeting.result.MeetingResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher is handed to BaseSuspendUseCase and defaults to Dispatchers.IO when omitted.
 */
class FetchClientMeetingAction(
    private val clientId: String,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseSuspendUseCase<WhiteboardData>(dispatcher) {
    override suspend fun execute(): MeetingResult<WhiteboardData> {
        // Returned as is, so a failure the controller reports reaches the caller unchanged.
        return meetingRepository.fetchLeaveOptions(clientId)
    }

}
