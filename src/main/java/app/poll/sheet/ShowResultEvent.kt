/*
 * Wraps a poll id in MeetingAction.OnPublishPollResult with true and forwards it to onAction, the
 * counterpart of HideResultEvent.
 */
package app.poll.sheet

import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction

private class ShowResultEvent(
    private val onAction: (MeetingAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(pollId: String) {
        onAction(
            MeetingAction.OnPublishPollResult(
                pollId,
                true,
            ),
        )
    }
}
