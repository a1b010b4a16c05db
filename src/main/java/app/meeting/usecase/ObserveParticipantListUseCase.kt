/*
 * Hands back the controller's StateFlow of BottomSheetState lists directly, unwrapped, so
 * collectors always have a current value.
 */
package app.meeting.usecase

import app.meeting.action.BottomSheetState
import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow

class ObserveParticipantListUseCase(private val meetingRepository: MeetingController) {
    fun observeParticipantList(): StateFlow<List<BottomSheetState>> {
        return meetingRepository.observeSheets()
    }
}
