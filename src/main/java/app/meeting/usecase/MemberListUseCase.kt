/*
 * execute passes a boolean flag and a list of member ids, both fixed at construction, to the
 * controller's approveJoinRequests and returns its MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class MemberListUseCase(
    private val meetingRepository: MeetingController,
    private val memberIds: List<String> = emptyList(),
    private val flag: Boolean = false,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        // The controller takes the flag first and the ids second; with the defaults it receives
        // false and an empty list.
        return meetingRepository.approveJoinRequests(flag,memberIds)
    }
}
