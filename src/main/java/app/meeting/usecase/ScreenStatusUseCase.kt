/*
 * Registers the ScreenStatus given at construction with the controller through addCallback, and
 * every updateScreenStatus call repeats that registration.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.meeting.repository.ScreenStatus

class ScreenStatusUseCase(
    private val screenStatus: ScreenStatus,
    private val meetingRepository: MeetingController
) {
    fun updateScreenStatus() {
        meetingRepository.addCallback(screenStatus)
    }
}
