/*
 * Hands out a StateFlow of Boolean taken straight from the controller's observeScreenShare, with
 * no MeetingResult wrapper.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow

class MeetingBooleanState(private val meetingRepository: MeetingController){

    fun getBooleanState(): StateFlow<Boolean> {
        return meetingRepository.observeScreenShare()
    }
}
