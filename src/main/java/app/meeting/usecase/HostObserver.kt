/*
 * On invoke, returns the controller's observeHostStatus result, a MeetingResult wrapping a Flow of
 * Boolean values.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class HostObserver(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Flow<Boolean>> = meetingRepository.observeHostStatus()
}
