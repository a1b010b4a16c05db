/*
 * Calls MeetingController.stopMeeting on each getMeetingInfo call and returns the MeetingResult it
 * gives back.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class MeetingInfoObserver constructor(
    private val meetingRepository: MeetingController
) {

    fun getMeetingInfo(): MeetingResult<Unit> {
        return meetingRepository.stopMeeting()
    }
}
