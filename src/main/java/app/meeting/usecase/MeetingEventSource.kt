/*
 * Calling getEvents makes the controller leave the meeting and returns that MeetingResult, without
 * suspending.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class MeetingEventSource (private val meetingRepository: MeetingController){

    fun getEvents(): MeetingResult<Unit> {
        return meetingRepository.leaveMeeting()
    }
}
