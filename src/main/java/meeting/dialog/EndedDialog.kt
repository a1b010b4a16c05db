package meeting.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.audio2.CommonUtil
import com.zoho.meeting.sdk.android.R
import icons.DeviceIcon
import icons.DoneIcon
import icons.RemovedIcon
import icons.ServerEndedIcon
import meeting.CallRole
import meeting.SessionState
import session.view.MeetingMappers
import androidx.compose.ui.window.DialogProperties as DialogConfig

/**
 * Composable function to show an ended meeting dialog.
 *
 * @param selfRole The role of the current user.
 * @param type The state of the session (meeting).
 * @param reJoinSession Callback to rejoin the session.
 * @param onDismiss Callback run by the secondary action and by the primary action when not rejoining (default is an empty lambda).
 */
@Composable
fun MeetingEndedDialog(
    selfRole: CallRole,
    type: SessionState,
    reJoinSession: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // The dialog cannot be closed by back press or outside tap and its dismiss lambda is empty, so
    // the buttons are the only way out.
    val context = LocalContext.current // Context for retrieving string values
    // Message and action title are read eagerly from context even when the action is later set to
    // null for hosts or role-less users on EndedForAll.
    val message = CommonUtil.getStateMessage(type, context) // Main message for the dialog
    val actionButton = CommonUtil.getStateTitle(type, context) // Title for the action button

    // Determine the primary button text based on session state
    val primary = stringResource(
        when (type) {
            is SessionState.SessionActiveInAnotherDevice -> R.string.active_elsewhere_primary
            is SessionState.EndedForYou -> R.string.ended_for_you_primary
            else -> R.string.ended_primary
        }
    )

    // Determine if an action button should be shown
    val action = if (type is SessionState.EndedForAll && (selfRole.isHost() || selfRole.isNone())) null else actionButton
    // Determine the secondary button text based on session state
    val secondary = if (type is SessionState.SessionActiveInAnotherDevice) stringResource(R.string.active_elsewhere_secondary) else null

    // Dialog configuration settings (non-dismissible)
    val dialogSettings = DialogConfig(dismissOnBackPress = false, dismissOnClickOutside = false)

    // Show the dialog with the configured parameters
    MeetingMappers.showEndedContent(
        header = {
            // Choose the appropriate icon based on the session state
            val icon = when {
                // The when takes the first matching branch, so a state matching several conditions
                // gets the earliest icon.
                type is SessionState.RemovedYou -> Icons.Filled.RemovedIcon
                type is SessionState.SessionActiveInAnotherDevice -> Icons.Filled.DeviceIcon
                // Order matters: RemovedYou and active-elsewhere are tested first, and EndedForYou
                // gets the server icon only when triggeredFromServer is set; otherwise it falls
                // through to DoneIcon.
                type is SessionState.EndedForYou && type.isTriggeredFromServer -> Icons.Filled.ServerEndedIcon
                else -> Icons.Filled.DoneIcon
            }

            // Display the selected icon
            Icon(
                imageVector = icon,
                contentDescription = "Done Icon",
                tint = MaterialTheme.colorScheme.primary
            )
        },
        message = message,
        action = action,
        primary = primary,
        onPrimary = {
            if (type is SessionState.SessionActiveInAnotherDevice) {
                // Only the active-elsewhere state offers rejoin here; its secondary button still
                // calls onDismiss, so the user can decline.
                reJoinSession()
            } else onDismiss()
        },
        secondary = secondary,
        onSecondary = { onDismiss() },
        dismiss = {},
        dialogConfig = dialogSettings
    )
}
