/*
 * Suspending call that leaves the breakout through the controller and returns its MeetingResult as
 * is.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class MeetingFetchAction (private val meetingRepository: MeetingController){

    suspend fun fetchFlow(): MeetingResult<Unit> {
        return meetingRepository.leaveBreakout()
    }
}
