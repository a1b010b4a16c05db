/*
 * Handles a recording status notification. It cancels any content-share state, can show a dialog
 * naming the new status, logs the change, and stores a settled status in shared meeting state.
 * Afterwards, a member who is not an admin, is in the join flow and is not server-muted gets a
 * recording consent dialog.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.api.AnalyticsLogger
import app.meeting.api.RecordingNotifierDataModel
import app.meeting.api.RecordingState
import com.zoho.meeting.sdk.android.R
import meeting.dialog.MeetingDialog
import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.flow.update
import meeting.SessionEvent
import app.meeting.usecase.DialogOpener
import app.meeting.usecase.PermissionDialogAction

internal class RecordingStateCollector(private val viewModel: MeetingCommonViewModel) {
    suspend fun invoke(notifier: RecordingNotifierDataModel?) {
        notifier?.let {
            viewModel.contentShareState?.cancel()
            // The mute status is captured once here and reused by the consent check at the end.
            val serverMuted = MeetingHandlerImpl.isServerMuted()
            if (it.notifyStatus) {
                // Any status not matched by these branches gets the generic state-changed message.
                val message = when (it.status) {
                    is RecordingState.Stopped -> R.string.meetingtoast_rec_stop
                    is RecordingState.Started -> R.string.meetingtoast_rec_start
                    is RecordingState.Resumed -> R.string.meetingtoast_rec_resumed
                    is RecordingState.Paused -> R.string.meetingtoast_rec_paused
                    else -> R.string.meetingtoast_rec_state_changed
                }
                val action = PermissionDialogAction(
                    message,
                    0,
                    viewModel.sessionKey
                )
                action.show()
            }
            AnalyticsLogger.log("RECORDING_STATE_CHANGED", "Recording state: ${it.status}, changed by: ${it.actionUserId}")
            // The transitional Resuming and Starting statuses are stored as Resumed and Started,
            // so the state never holds those two; for example, a Starting notifier yields
            // recordingState = Started().
            viewModel.meetingStateFlow.update { currentState ->
                currentState.copy(
                    recordingState = when (it.status) {
                        RecordingState.Resuming -> RecordingState.Resumed()
                        RecordingState.Starting -> RecordingState.Started()
                        else -> it.status
                    }
                )
            }
            // The member is read after the update; with no current member, the consent steps are
            // skipped.
            val currentUser = viewModel.meetingStateFlow.value.currentMember
            if (currentUser != null && !currentUser.role.isAdmin() && !serverMuted && MeetingHandlerImpl.instance.getCallStateValue().isJoinFlow()) {
                // The consent dialog is both dispatched as a notification event and opened
                // directly through DialogOpener.
                viewModel.sessionKey.dispatchEvent(
                    SessionEvent.ShowNotification(
                        MeetingDialog.RecordingConsentDialog()
                    )
                )
                val dialogOpener = DialogOpener(MeetingDialog.RecordingConsentDialog(), viewModel.sessionKey)
                dialogOpener()
            }
        }
    }
}
