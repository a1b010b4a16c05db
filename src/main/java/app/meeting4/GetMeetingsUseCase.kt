/*
 * Exposes, for the meeting named in the controller's state, a live list of user ids that shareDao
 * returns for one content type, wrapped as a MeetingsClientResult.
 */
package app.meeting4

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.meeting3.ShareContentType
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

class GetMeetingsUseCase(
    rtcpMeetingsRepository: MeetingController
) {
    private val repository: MarkerInterface = rtcpMeetingsRepository

    fun execute(type: ShareContentType): MeetingsClientResult<Flow<List<String>>> {
        val controller = repository as MeetingController
        val meetingRepository = controller.repository
        // The meeting name must be set before execute is called: this !! runs outside runCatching,
        // so a null throws instead of becoming a failed result.
        val confId = controller.state.meetingName.value!!
        return meetingRepository.runCatching {
            // The share-request rows of that content type (the only table kept by share type), as their user ids.
            shareDao.queryMembers(confId, type) { _, _, userId, _, _, _ -> userId }
                .asFlow()
                .mapToList(Dispatchers.Default)
                .map { it }
        }.toResult()
    }
}
