/*
 * On invoke, returns the controller's observeElapsedTime result, a MeetingResult wrapping a Flow
 * of Long values.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class ElapsedTimeObserver(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Flow<Long>> = meetingRepository.observeElapsedTime()
}
