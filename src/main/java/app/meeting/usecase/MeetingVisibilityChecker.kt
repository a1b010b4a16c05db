/*
 * isVisible reports whether the controller is connected, straight from isConnected.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class MeetingVisibilityChecker (private val meetingRepository: MeetingController){

    fun isVisible(): Boolean {
        return meetingRepository.isConnected()
    }
}
