/*
 * Opens the poll result bottom sheet for a clicked poll id through onAction, without checking any
 * role.
 */
package app.poll.sheet

import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction

private class PollDetailEvent(
    private val onAction: (MeetingAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(pollId: String) {
        onAction(MeetingAction.ShowPollResultBottomSheet(pollId))
    }
}
