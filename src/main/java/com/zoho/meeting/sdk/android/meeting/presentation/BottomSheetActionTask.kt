/*
 * Runs TimingSendSuspendFunction with the toggle action's hand action and the view model's session
 * key.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.action.MeetingAction
import com.zoho.meeting.sdk.android.app.meeting.usecase.TimingSendSuspendFunction

internal class BottomSheetActionTask(
    private val action: MeetingAction,
    private val viewModel: MeetingCommonViewModel
) {
    suspend operator fun invoke() {
        // The action must be ToggleHandState, or the cast throws.
        TimingSendSuspendFunction(
            (action as MeetingAction.ToggleHandState).handAction,
            viewModel.sessionKey
        )()
    }
}
