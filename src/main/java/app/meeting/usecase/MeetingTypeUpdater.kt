/*
 * updateType passes the given ScaleMode straight to MeetingController.addMeetingListener and
 * returns nothing.
 */
package app.meeting.usecase

import app.autojoin.ScaleMode
import app.meeting.repository.MeetingController

class MeetingTypeUpdater(
    private val meetingRepository: MeetingController) {
    fun updateType(type: ScaleMode) {
        meetingRepository.addMeetingListener(type)
    }
}
