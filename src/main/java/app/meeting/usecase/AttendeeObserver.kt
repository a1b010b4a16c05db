/*
 * On invoke, returns the controller's observeHost result, a MeetingResult wrapping a Flow of
 * single MeetingMember values.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.MeetingMember
import meeting.result.MeetingResult

class AttendeeObserver(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Flow<MeetingMember>> = meetingRepository.observeHost()
}
