/*
 * On invoke, returns the controller's observeMediaConnection result, a MeetingResult wrapping a
 * Flow of ReconnectState values, with no stream type given.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.ReconnectState
import meeting.result.MeetingResult

class MediaConnectionObserver(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Flow<ReconnectState>> = meetingRepository.observeMediaConnection()
}
