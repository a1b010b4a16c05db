/*
 * On invoke, returns the controller's getSessionInfo result, a MeetingResult carrying SessionInfo,
 * as a plain non-suspending call.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.session.model.SessionInfo
import meeting.result.MeetingResult

class MeetingStateFetcher(
    private val meetingRepository: MeetingController,
) {

    operator fun invoke(): MeetingResult<SessionInfo> = meetingRepository.getSessionInfo()
}
