/*
 * Answers whether a meeting is in progress by asking the controller's isInMeeting.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class MeetingActiveChecker (private val meetingRepository: MeetingController){

    fun isActive(): Boolean {
        return meetingRepository.isInMeeting()
    }
}
