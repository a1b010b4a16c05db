package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class HostObserver(
    private val meetingRepository: MeetingController,
) {
    /**
     * Returns a MeetingResult with a Unit value instead of a stream.
     */
    operator fun invoke(): MeetingResult<Unit> = meetingRepository.observeHostStatus()
}
