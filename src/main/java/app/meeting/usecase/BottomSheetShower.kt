/*
 * On invoke, asks the controller's presentBottomSheet to show the stored BottomSheetState, passing
 * the expanded flag, which defaults to false when not given.
 */
package app.meeting.usecase

import app.meeting.action.BottomSheetState
import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class BottomSheetShower(
    private val bottomSheet: BottomSheetState,
    private val expanded: Boolean = false,
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Unit> = meetingRepository.presentBottomSheet(bottomSheet, expanded)
}
