/*
 * Routes a clicked poll id to a bottom sheet chosen by the role's isAdmin check: admins get the
 * result sheet and everyone else gets the detail sheet.
 */
package app.poll.sheet

import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction
import meeting.CallRole

private class PollAdminClickListener(
    private val role: CallRole,
    private val onAction: (MeetingAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(pollId: String) {
        if (role.isAdmin()) {
            onAction(MeetingAction.ShowPollResultBottomSheet(pollId))
        } else {
            onAction(MeetingAction.ShowPollDetailBottomSheet(pollId))
        }
    }
}
