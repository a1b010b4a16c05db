/*
 * On invoke, returns the controller's RestrictionState directly, not wrapped in a MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.RestrictionState

class MeetingInfoProvider(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): RestrictionState = meetingRepository.getRestrictionState()
}
