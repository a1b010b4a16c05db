package meeting.dialog

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.zoho.meeting.sdk.android.R2
import common.RequesterDialog
import o3.a_2
import app.meeting3.ShareContentType
import w3.mh0_2

// Content Sharing Requesting Components
@Composable
fun ContentSharingApprovalDialog(
    requesterName: String,
    shareType: ShareContentType,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {

    val title = getShareTypeTitle(shareType)
    val message = getShareTypeMessage(shareType = shareType, requesterName = requesterName)
    val allowText = stringResource(R2.String.content_sharing_allow)
    val cancelText = stringResource(R2.String.content_sharing_cancel)
    val linkColor = MaterialTheme.colorScheme.w
    // Both flags false; passed through unchanged to RequesterDialog as its dialog properties.
    val properties = w6.i_2(false, false)

    // onDismissRequest is a no-op, so tapping outside or pressing back never closes the dialog;
    // only the allow or cancel buttons resolve the request.
    RequesterDialog(
        dialogWhen = {
            Icon(
                getShareTypeIcon(shareType),
                "Share Icon",
                tint = MaterialTheme.colorScheme.s
            )
        },
        title = title,
        message = message,
        confirmText = allowText,
        onConfirm = onConfirm,
        dismissText = cancelText,
        dialogNot = linkColor,
        onDismiss = onCancel,
        onDismissRequest = {},
        properties = properties
    )
}

// Util Functions for Dialogs
@Composable
fun getShareTypeTitle(shareType: ShareContentType): String {
    // Any share type other than WHITEBOARD or CONTENT falls back to the generic title, so new
    // types still show text.
    return when (shareType) {
        ShareContentType.WHITEBOARD -> stringResource(R2.String.whiteboard_share_title)
        ShareContentType.CONTENT -> stringResource(R2.String.content_share_title)
        else -> stringResource(R2.String.share_title)
    }
}

@Composable
fun getShareTypeMessage(shareType: ShareContentType, requesterName: String): String {
    // The requester name fills the format argument of each message string; every branch must pass
    // it or the placeholder stays unfilled.
    return when (shareType) {
        ShareContentType.WHITEBOARD -> stringResource(R2.String.whiteboard_share_message, requesterName)
        ShareContentType.CONTENT -> stringResource(R2.String.content_share_message, requesterName)
        else -> stringResource(R2.String.share_message, requesterName)
    }
}

@Composable
fun getShareTypeIcon(shareType: ShareContentType): ImageVector {
    // Whiteboard and content use drawable resources; all other types use the shared vector icon.
    return when (shareType) {
        ShareContentType.WHITEBOARD -> ImageVector.vectorResource(R2.Drawable2.ic_whiteboard_share)
        ShareContentType.CONTENT -> ImageVector.vectorResource(R2.Drawable2.ic_content_share)
        else -> mh0_2.a(a_2.c_2.a)
    }
}
