/*
 * applyScreenStatus unregisters the given ScreenStatus as a callback on the controller; it returns
 * nothing and does not suspend.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.meeting.repository.ScreenStatus

class ScreenStatusUpdater (private val screenStatus: ScreenStatus,private val meetingRepository: MeetingController){

    fun applyScreenStatus() {
        meetingRepository.unregisterCallback(screenStatus)
    }
}
