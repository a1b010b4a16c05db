package com.zoho.meeting.sdk.android.meeting.presentation

import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction as CommonAction

/**
 * Forwards shared meeting actions to the common view model.
 */
private class CommonActionReference(
    private val viewModel: MeetingCommonViewModel,
) : (CommonAction) -> Unit {
    /**
     * Every CommonAction goes straight to the view model, including unknown variants.
     */
    override fun invoke(action: CommonAction) = viewModel.onAction(action)
}
