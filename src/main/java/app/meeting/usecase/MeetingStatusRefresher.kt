/*
 * Suspending refreshStatus ends the meeting for all through the controller and returns that
 * MeetingResult unchanged.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class MeetingStatusRefresher (private val meetingRepository: MeetingController){

    suspend fun refreshStatus(): MeetingResult<Unit> {
        return meetingRepository.endForAll()
    }
}
