/*
 * Runs one participant use case for a ToggleParticipantAudioState action, both keyed by the view
 * model's session key.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.action.MeetingAction
import app.meeting.usecase.UserIdAction
import app.meeting.usecase.UserIdRemoveAction

internal class BottomSheetActionSession(
    private val action: MeetingAction,
    private val viewModel: MeetingCommonViewModel
) {
    suspend fun run() {
        // The cast throws for any other MeetingAction subtype; a host member goes to UserIdAction,
        // anyone else to UserIdRemoveAction.
        with((action as MeetingAction.ToggleParticipantAudioState).member) {
            if (isHost) UserIdAction(userId, viewModel.sessionKey).invoke()
            else UserIdRemoveAction(userId, viewModel.sessionKey).invoke()
        }
    }
}
