/*
 * Calls MeetingController.clearCache once per clear call and returns nothing.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class MeetingClearer constructor(
    private val meetingRepository: MeetingController
) {

    fun clear() {
        return meetingRepository.clearCache()
    }
}
