package app.audio2

import app.meeting.request.Contact
import app.meeting.schedule.CohostLimitEvent

/**
 * Screen events sent to the view model; data classes carry a payload, objects are single shared
 * instances compared by identity.
 */
sealed class UiEvent {
    object OnLoad : UiEvent()
    object OnBack : UiEvent()
    data class OnError(val errorMessage: CohostLimitEvent) : UiEvent()
    object OnSearch : UiEvent()
    object OnRefresh : UiEvent()
    data class OnFetchMore(val index: Int) : UiEvent()
    data class OnContactSelect(val user: Contact) : UiEvent()
    object OnSubmit : UiEvent()
    data class OnScheduleSuccess(val freshSchedule: Boolean) : UiEvent()
    /** A saved meeting that came back organised by another user than the one signed in. */
    object OrganizerMismatch : UiEvent()
    /** A schedule or save the server refused. */
    object Failed : UiEvent()

    object OnDismiss : UiEvent()
    object OnRetry : UiEvent()
    object OnClear : UiEvent()
    object OnClose : UiEvent()

    object OnStart : UiEvent()
    object OnStop : UiEvent()
    object OnResume : UiEvent()
    object OnCancel : UiEvent()
}
