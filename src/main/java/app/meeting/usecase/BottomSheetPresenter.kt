/*
 * Wraps one call to MeetingController.openSheet. The BottomSheetState fixed at construction goes
 * in as the filter, and the controller's MeetingResult comes back unchanged.
 */
package app.meeting.usecase

import app.meeting.action.BottomSheetState
import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class BottomSheetPresenter constructor(
    private val bottomSheet: BottomSheetState,
    private val meetingRepository: MeetingController
) {

    fun getBottomSheetState(): MeetingResult<Unit> {
        return meetingRepository.openSheet(
            filter = bottomSheet
        )
    }
}
