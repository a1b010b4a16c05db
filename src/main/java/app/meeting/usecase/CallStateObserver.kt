/*
 * Exposes the StateFlow of PermissionRequest values that MeetingController.observeMeetingState
 * returns, with no mapping, on every getCallState call.
 */
package app.meeting.usecase

import app.audio2.PermissionRequest
import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow

class CallStateObserver constructor(
    private val meetingRepository: MeetingController
) {

    fun getCallState(): StateFlow<PermissionRequest> {
        return meetingRepository.observeMeetingState()
    }
}
