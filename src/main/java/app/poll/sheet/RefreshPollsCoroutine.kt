/*
 * Enables polls on the view model, then refreshes attendees through its session manager.
 */
package app.poll.sheet

import app.meeting.base.MeetingBaseViewModel

private suspend fun refreshPollsCoroutine(viewModel: MeetingBaseViewModel) {
    viewModel.setPollEnabled(true)
    viewModel.sessionManager.refreshAttendees()
}
