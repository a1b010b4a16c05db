package com.zoho.meeting.sdk.android.meeting.presentation

import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction as CommonAction

/**
 * Forwards shared meeting actions to the common view model.
 */
private class CommonActionDelegate(
    private val viewModel: MeetingCommonViewModel,
) : (CommonAction) -> Unit {
    /**
     * No state is kept here; each call passes the action directly through.
     */
    override fun invoke(action: CommonAction) = viewModel.onAction(action)
}
