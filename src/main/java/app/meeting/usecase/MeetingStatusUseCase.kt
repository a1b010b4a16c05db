/*
 * Returns the controller's observeMessages result as it is: a MeetingResult that wraps a Flow of
 * BreakOutRoomDetails, so callers unwrap it before collecting.
 */
package app.meeting.usecase

import kotlinx.coroutines.flow.Flow
import app.meeting.repository.MeetingController
import app.session.model.BreakOutRoomDetails
import meeting.result.MeetingResult

class MeetingStatusUseCase(
    private val meetingRepository: MeetingController
) {
    fun observeMeetingStatus(): MeetingResult<Flow<BreakOutRoomDetails>> {
        return meetingRepository.observeMessages()
    }
}
