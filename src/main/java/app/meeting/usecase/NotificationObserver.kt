/*
 * On invoke, returns the controller's observeMediaPermissionNotifier result, a MeetingResult
 * wrapping a Flow of MediaPermissionNotifierData.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.meeting3.MediaPermissionNotifierData
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class NotificationObserver(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Flow<MediaPermissionNotifierData>> = meetingRepository.observeMediaPermissionNotifier()
}
