package com.zoho.meeting.sdk.android.meeting.presentation

import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction as CommonAction

/**
 * Forwards shared meeting actions to the common view model.
 */
private class CommonActionForwarder(
    private val viewModel: MeetingCommonViewModel,
) : (CommonAction) -> Unit {
    /**
     * Same forwarding as the other common-action wrappers; each action reaches onAction unchanged.
     */
    override fun invoke(action: CommonAction) = viewModel.onAction(action)
}
