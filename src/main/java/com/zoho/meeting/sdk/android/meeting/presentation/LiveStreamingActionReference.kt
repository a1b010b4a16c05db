package com.zoho.meeting.sdk.android.meeting.presentation

/** Forwards live-streaming actions to the common view model. */
private class LiveStreamingActionReference(
    private val viewModel: MeetingCommonViewModel,
) : (LiveStreamingAction) -> Unit {
    /**
     * Routes to onLiveStreamingAction, not onAction, so these actions use their own handler.
     */
    override fun invoke(action: LiveStreamingAction) = viewModel.onLiveStreamingAction(action)
}
