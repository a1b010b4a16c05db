/*
 * Wraps a clicked poll id in MeetingAction.OnPublishPollResult with false, and passes that action
 * to the onAction callback.
 */
package app.poll.sheet

import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction

private class HideResultEvent(
    private val onAction: (MeetingAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(pollId: String) {
        onAction(
            MeetingAction.OnPublishPollResult(
                pollId,
                false,
            ),
        )
    }
}
