/*
 * Exposes the controller's join-request stream, typed as a Flow of RecordingNotifierDataModel
 * inside a MeetingResult, by delegating to observeJoinRequests.
 */
package app.meeting.usecase

import app.meeting.api.RecordingNotifierDataModel
import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class MeetingStatusFlowState(private val meetingRepository: MeetingController) {

    fun getStatusFlow(): MeetingResult<Flow<RecordingNotifierDataModel>> {
        return meetingRepository.observeJoinRequests()
    }
}
