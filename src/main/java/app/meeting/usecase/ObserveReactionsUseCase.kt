/*
 * observeReactions returns MeetingController.observeMeetingSummary as is, a MeetingResult around a
 * Flow of SessionExpiryDurationData, with no mapping in between.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.SessionExpiryDurationData
import meeting.result.MeetingResult

class ObserveReactionsUseCase(
    private val meetingRepository: MeetingController) {
    fun observeReactions(): MeetingResult<Flow<SessionExpiryDurationData>> = meetingRepository.observeMeetingSummary()
}
