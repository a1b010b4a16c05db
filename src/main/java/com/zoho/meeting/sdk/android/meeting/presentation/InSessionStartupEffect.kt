package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.Context
import app.autojoin.MeetingCommonState

/**
 * Sends the initial permission request when the in-session UI appears, unless the state says it was already requested.
 */
internal class InSessionStartupEffect(
    private val meetingState: MeetingCommonState,
    private val onAction: (MeetingAction) -> Unit,
    private val context: Context,
) {
    /**
     * Checks the flag on every call, so calling again after the state records the request sends
     * nothing; before that, each call dispatches another request.
     */
    fun invoke() {
        if (!meetingState.isInitialPermissionsRequested) {
            onAction(MeetingAction.RequestInitialPermissions(context))
        }
    }
}
