package meeting.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.participants.MeetingActionType
import com.zoho.meeting.sdk.android.R

/*
 * The session's dialogs that MeetingDialogs draws from the repository's dialog list: each a plain alert with the texts
 * and buttons its parameters give; the callbacks are MeetingDialogs' (a dismissal, the dialog's action).
 */

/** An alert with a confirm button and, when given, a dismiss button; outside taps and back go to [onDismissRequest]. */
@Composable
private fun SessionAlert(
    title: String,
    text: String,
    confirm: String,
    onConfirm: () -> Unit,
    dismiss: String?,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit = onDismiss,
    cancelable: Boolean = true,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirm) } },
        dismissButton = dismiss?.let { { TextButton(onClick = onDismiss) { Text(it) } } },
        title = { Text(title) },
        text = { Text(text) },
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable)
    )
}

/** A member's leave: Leave, or Cancel (tracked, then the dialog closes). */
@Composable
fun ExitDialog(onDismiss: () -> Unit, onLeave: () -> Unit, onCancel: () -> Unit) {
    SessionAlert(stringResource(R.string.leave_meeting), stringResource(R.string.exit_leave_meeting_message),
        stringResource(R.string.dialog_leave), onLeave, stringResource(R.string.cancel), { onCancel(); onDismiss() }, onDismiss)
}

/** A host's leave: End for all, Leave (only while others are in the meeting), Cancel. */
@Composable
fun EndMeetingDialog(onDismiss: () -> Unit, onLeave: () -> Unit, onEndForAll: () -> Unit, showLeaveMeeting: Boolean) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onEndForAll) { Text(stringResource(R.string.dialog_end_for_all)) } },
        dismissButton = {
            if (showLeaveMeeting) TextButton(onClick = onLeave) { Text(stringResource(R.string.dialog_leave)) }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.exit_end_meeting)) },
        text = {
            Text(stringResource(if (showLeaveMeeting) R.string.exit_end_meeting_presenter_message else R.string.exit_end_meeting_message))
        }
    )
}

/** The meeting has no room left: the member can only leave. */
@Composable
fun HouseFullDialog(onLeave: () -> Unit) {
    SessionAlert(stringResource(R.string.dialog_house_full_title), stringResource(R.string.dialog_house_full_message),
        stringResource(R.string.dialog_leave), onLeave, null, onLeave, onDismissRequest = {}, cancelable = false)
}

@Composable
fun PaidSubscriptionDialog(onDismiss: () -> Unit) {
    SessionAlert(stringResource(R.string.dialog_paid_subscription_title), stringResource(R.string.dialog_paid_subscription_message),
        stringResource(R.string.dialog_ok), onDismiss, null, onDismiss)
}

@Composable
fun SessionExpiryAlert(onDismiss: () -> Unit, onExtend: () -> Unit) {
    SessionAlert(stringResource(R.string.exit_session_expiry_title), stringResource(R.string.exit_session_expiry_message),
        stringResource(R.string.session_extend), onExtend, stringResource(R.string.session_cancel), onDismiss)
}

/** The host asks this member to unmute. */
@Composable
fun RequestToUnMuteDialog(onStayMuted: () -> Unit, onUnMute: () -> Unit) {
    SessionAlert(stringResource(R.string.unmute_request_title), stringResource(R.string.unmute_request_message),
        stringResource(R.string.unmute_accept), onUnMute, stringResource(R.string.unmute_stay_muted), onStayMuted)
}

/** A member's name, edited; Rename hands on the trimmed name (a blank one is not sent). */
@Composable
fun RenameDialog(name: String, title: String, onDismiss: () -> Unit, onRename: (String) -> Unit) {
    var text by remember(name) { mutableStateOf(name) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onRename(text.trim()) }, enabled = text.isNotBlank()) { Text(stringResource(R.string.rename)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(title) },
        text = { OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true) }
    )
}

/** Screen share needs the host's leave: the member sends the host a request. */
@Composable
fun ScreenShareRequestDialog(onRequest: () -> Unit, onDismiss: () -> Unit) {
    SessionAlert(stringResource(R.string.screen_share_label), stringResource(R.string.dialog_ss_request_message),
        stringResource(R.string.dialog_ss_request), onRequest, stringResource(R.string.cancel), onDismiss)
}

@Composable
fun ScreenShareConfirmationDialog(onStart: () -> Unit, onDismiss: () -> Unit) {
    SessionAlert(stringResource(R.string.screen_share_label), stringResource(R.string.dialog_ss_confirm_message),
        stringResource(R.string.dialog_start), onStart, stringResource(R.string.cancel), onDismiss)
}

/** A host stops [name]'s screen share. */
@Composable
fun ScreenShareTerminateDialog(name: String, onTerminate: () -> Unit, onDismiss: () -> Unit) {
    SessionAlert(stringResource(R.string.screen_share_label), stringResource(R.string.dialog_ss_terminate_message, name),
        stringResource(R.string.dialog_stop), onTerminate, stringResource(R.string.cancel), onDismiss)
}

/** A host changes who may share the screen while [name] shares: that share stops with the change, or goes on. */
@Composable
fun ScreenSharePreferenceWarningDialog(name: String, onStopShare: () -> Unit, onKeepShare: () -> Unit, onDismiss: () -> Unit) {
    SessionAlert(stringResource(R.string.screen_share_label), stringResource(R.string.dialog_ss_preference_message, name),
        stringResource(R.string.dialog_ss_stop_current), onStopShare, stringResource(R.string.dialog_ss_keep), onKeepShare, onDismiss)
}

/** The network's change asks for the video: on again when it is better, off when it is poor. */
@Composable
fun VideoUnMuteDialog(onIgnore: () -> Unit, onAccept: () -> Unit, type: MeetingActionType) {
    val better = type == MeetingActionType.BETTER_NETWORK
    SessionAlert(stringResource(if (better) R.string.dialog_network_better_title else R.string.dialog_network_poor_title),
        stringResource(if (better) R.string.dialog_network_better_message else R.string.dialog_network_poor_message),
        stringResource(if (better) R.string.dialog_turn_on_video else R.string.dialog_turn_off_video), onAccept,
        stringResource(R.string.dialog_ignore), onIgnore)
}

@Composable
fun RecordingConfirmation(onStop: () -> Unit, onDismiss: () -> Unit) {
    SessionAlert(stringResource(R.string.dialog_stop_recording_title), stringResource(R.string.dialog_stop_recording_message),
        stringResource(R.string.dialog_stop), onStop, stringResource(R.string.cancel), onDismiss)
}

/** A host removes [name] from the meeting. */
@Composable
fun RemoveParticipantDialog(name: String, onRemove: () -> Unit, onDismiss: () -> Unit) {
    SessionAlert(stringResource(R.string.dialog_remove_title), stringResource(R.string.dialog_remove_message, name),
        stringResource(R.string.dialog_remove), onRemove, stringResource(R.string.cancel), onDismiss)
}

/** The camera turned on: by this member's own tap, or offered once the meeting allows video. */
@Composable
fun EnableVideoDialog(isSelfInitiated: Boolean, onEnable: () -> Unit, onDismiss: () -> Unit) {
    SessionAlert(stringResource(R.string.dialog_enable_video_title),
        stringResource(if (isSelfInitiated) R.string.dialog_enable_video_self_message else R.string.dialog_enable_video_message),
        stringResource(R.string.dialog_turn_on_video), onEnable, stringResource(R.string.cancel), onDismiss)
}

@Composable
fun VideoConferenceSwitchDialog(onSwitch: () -> Unit, onDismiss: () -> Unit) {
    SessionAlert(stringResource(R.string.dialog_video_switch_title), stringResource(R.string.dialog_video_switch_message),
        stringResource(R.string.dialog_switch), onSwitch, stringResource(R.string.cancel), onDismiss)
}

/** The session is recorded: stay (or join), or leave (or do not join); only the buttons close it. */
@Composable
fun RecordingConsentDialog(isJoining: Boolean, onAccept: () -> Unit, onReject: () -> Unit) {
    SessionAlert(stringResource(R.string.consent_reminder_title), stringResource(R.string.consent_reminder_message),
        stringResource(R.string.consent_continue), onAccept, stringResource(if (isJoining) R.string.cancel else R.string.consent_leave),
        onReject, onDismissRequest = {}, cancelable = false)
}

/** Dial-in: the number of [country] is called. */
@Composable
fun IxvaLorWarningDialog(country: String, number: String, onCall: () -> Unit, onDismiss: () -> Unit) {
    SessionAlert(stringResource(R.string.dial_in_title), stringResource(R.string.dialog_dial_in_message, number, country) + "\n" +
        stringResource(R.string.dial_in_info_message), stringResource(R.string.dialog_call), onCall, stringResource(R.string.cancel), onDismiss)
}
