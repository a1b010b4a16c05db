package events

import app.meeting.request.Contact
import app.meeting.schedule.CohostLimitEvent

/** What the schedule screens (the form, its details, the user and time zone pickers) report to the navigation graph. */
sealed class ScheduleUiEvent {
    // the user picker
    data class ParticipantClicked(val participant: Contact) : ScheduleUiEvent()
    object SearchBack : ScheduleUiEvent()
    data class ShowError(val error: CohostLimitEvent) : ScheduleUiEvent()
    data class SearchTextChanged(val text: String) : ScheduleUiEvent()
    object SelectionDone : ScheduleUiEvent()

    // the saved meeting's details
    object OpenSchedule : ScheduleUiEvent()
    object EditMeeting : ScheduleUiEvent()
    object StartMeeting : ScheduleUiEvent()
    object JoinMeeting : ScheduleUiEvent()
    object CloseDetails : ScheduleUiEvent()
    object DetailsBack : ScheduleUiEvent()
    object DetailsDone : ScheduleUiEvent()

    // the form
    object Close : ScheduleUiEvent()
    object CloseWithMessage : ScheduleUiEvent()
    data class SaveResult(val success: Boolean) : ScheduleUiEvent()
    object OpenSessionDetails : ScheduleUiEvent()
    object SavedAndClose : ScheduleUiEvent()
}
