/*
 * Builds a confirmation dialog asking the user to allow a named participant's share request, with
 * its title, message and icon picked from the share type. The three helper composables all map
 * WHITEBOARD and CONTENT to their own resources and send every other type to a generic fallback,
 * so the three pieces always agree. The dialog passes onConfirm and onCancel as its button
 * actions, gives an empty dismiss-request handler and turns off back-press and outside-tap
 * dismissal, so it stays up until the caller stops composing it.
 */
package meeting.dialog

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ScreenShare
import androidx.compose.ui.window.DialogProperties
import app.ui.MeetingAlertDialog
import com.zoho.meeting.sdk.android.R
import app.meeting3.ShareContentType

// Content Sharing Requesting Components
@Composable
fun ContentSharingApprovalDialog(
    requesterName: String,
    shareType: ShareContentType,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {

    val title = getShareTypeTitle(shareType)
    // requesterName is only used here, as the format argument of the message string.
    val message = getShareTypeMessage(shareType = shareType, requesterName = requesterName)
    val allowText = stringResource(R.string.content_sharing_allow)
    val cancelText = stringResource(R.string.content_sharing_cancel)
    // The error color marks the cancel button as the declining choice.
    val linkColor = MaterialTheme.colorScheme.error
    // Both flags false (no dismiss on back press or outside tap); passed through to the dialog.
    val properties = DialogProperties(false, false)

    // onDismissRequest is empty, so a dismiss request changes no state and the caller must react
    // to onConfirm or onCancel to hide the dialog.
    MeetingAlertDialog(
        icon = {
            Icon(
                getShareTypeIcon(shareType),
                "Share Icon",
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        },
        title = title,
        text = message,
        confirmButtonText = allowText,
        onConfirm = onConfirm,
        dismissButtonText = cancelText,
        dismissButtonColor = linkColor,
        onDismiss = onCancel,
        onDismissRequest = {},
        properties = properties
    )
}

// Util Functions for Dialogs
@Composable
fun getShareTypeTitle(shareType: ShareContentType): String {
    // Any share type other than WHITEBOARD or CONTENT, including ones added later, falls through
    // to the generic title.
    return when (shareType) {
        ShareContentType.WHITEBOARD -> stringResource(R.string.whiteboard_share_title)
        ShareContentType.CONTENT -> stringResource(R.string.content_share_title)
        else -> stringResource(R.string.share_title)
    }
}

@Composable
fun getShareTypeMessage(shareType: ShareContentType, requesterName: String): String {
    return when (shareType) {
        // The requester name fills the placeholder in each message resource, so each resource
        // needs exactly one format argument.
        ShareContentType.WHITEBOARD -> stringResource(R.string.whiteboard_share_message, requesterName)
        ShareContentType.CONTENT -> stringResource(R.string.content_share_message, requesterName)
        else -> stringResource(R.string.share_message, requesterName)
    }
}

@Composable
fun getShareTypeIcon(shareType: ShareContentType): ImageVector {
    return when (shareType) {
        // WHITEBOARD and CONTENT use app drawables, while the fallback uses the Material
        // ScreenShare icon.
        ShareContentType.WHITEBOARD -> ImageVector.vectorResource(R.drawable.ic_whiteboard_share)
        ShareContentType.CONTENT -> ImageVector.vectorResource(R.drawable.ic_content_share)
        else -> Icons.Outlined.ScreenShare
    }
}
