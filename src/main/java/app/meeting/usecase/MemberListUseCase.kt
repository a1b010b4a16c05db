package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.BaseSuspendUseCase

class MemberListUseCase(
    private val meetingRepository: MeetingController,
    private val memberIds: List<String> = emptyList(),
    private val flag: Boolean = false,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase(dispatcher) {

    /**
     * The flag comes before the ids here. With defaults this passes false and an empty list.
     */
    override suspend fun execute(): Any {
        return meetingRepository.approveJoinRequests(flag,memberIds)
    }
}
