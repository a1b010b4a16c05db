/*
 * Runs as a BaseSuspendUseCase whose execute calls MeetingController.declineJoinRequests with the
 * member ids and notify flag fixed at construction, and returns the controller's MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * By default memberIds is empty and notifyMembers is false; the dispatcher, Main unless given, is
 * only handed to BaseSuspendUseCase.
 */
class FetchMembersAction constructor(
    private val meetingRepository: MeetingController,
    private val memberIds: List<String> = emptyList(),
    private val notifyMembers: Boolean = false,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.declineJoinRequests(
            notifyMembers = notifyMembers,
            memberIds = memberIds
        )
    }
}
