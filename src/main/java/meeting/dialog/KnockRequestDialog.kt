/*
 * Builds the Compose dialogs for the meeting join-request (knock) flow. KnockRequestDialogV1 is
 * the host's view: it renders each waiting participant through KnockParticipantItemV1, whose row
 * background comes from applyBackground. LockMeetingWaitingDialog is the knocking user's view of
 * their own request status, and ConnectToInternetAudioDialog asks the user to confirm an audio
 * connection. The composables keep no state of their own, so every choice is reported through the
 * lambdas the caller passes in.
 */
package meeting.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.meeting.sdk.android.R
import app.meeting.components.UserImage
import components.DialogCustom
import app.ui.MeetingAlertDialog
import app.session.model.KnockingParticipant
import meeting.RequestStatus
import meeting.ui.theme.ExtendedTheme
import meeting.ui.theme.success

/**
 * Both variants confirm through onConnect and cancel through onCancel. The dialog properties ask
 * that back presses and outside taps not dismiss it, so in practice the buttons close it.
 */
@Composable
fun ConnectToInternetAudioDialog(
    connect: Boolean,
    onConnect: () -> Unit,
    onCancel: () -> Unit
) {
    MeetingAlertDialog(
        icon = { Icon(imageVector = Icons.Rounded.Call, contentDescription = null) },
        title = stringResource(R.string.leaveLockedMeeting),
        text = if(connect) stringResource(R.string.connectToInternetAudioText) else stringResource(R.string.connectToTelephoneText),
        confirmButtonText = stringResource(R.string.join),
        onConfirm = onConnect,
        dismissButtonText = stringResource(R.string.cancel),
        onDismiss = onCancel,
        onDismissRequest = onCancel,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * Draws one participant row: an avatar, a label, and, when isSelected is true, a reject button and
 * an accept button. size is the label's maximum line count. isEnabled decides whether
 * applyBackground clips and fills the row. A null participant keeps the row display-only, because
 * both buttons do nothing without one.
 */
@Composable
fun KnockParticipantItemV1(
    modifier: Modifier = Modifier,
    placeHolderName: String,
    bgColor:Long,
    label: String,
    size: Int = 1,
    participant: KnockingParticipant? = null,
    isSelected: Boolean = true,
    shape: Shape = RoundedCornerShape(2),
    isEnabled: Boolean = true,
    onClick: (KnockingParticipant) -> Unit = {},
    onRemove: (KnockingParticipant) -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .applyBackground(isEnabled, shape)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar gets an empty imageUrl, so it is built only from placeHolderName and the
        // bgColor long.
        UserImage(imageUrl = "", name = placeHolderName, size = 36f, backgroundColor = bgColor, fontSize = 16.sp)
        // weight(1f, fill = false) lets a long label shrink, leaving room for the trailing
        // buttons, while a short label keeps its natural width. Text beyond size lines ends in an
        // ellipsis.
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .weight(1f, fill = false),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = size,
            style = MaterialTheme.typography.bodyLarge
        )

        // The summary row in KnockRequestDialogV1 passes isSelected = false, so it shows no action
        // buttons.
        if (isSelected) {
            // The red close button maps to onRemove, which the host dialog wires to rejecting that
            // participant.
            Surface(
                onClick = { participant?.let { onRemove(it) } },
                modifier = Modifier.size(24.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.error
            ) {
               Icon(imageVector = Icons.Rounded.Close, contentDescription = null)
            }
            // A fixed 20 dp gap separates reject from accept, which keeps the two small circular
            // targets from being tapped by mistake.
            Spacer(modifier = Modifier.width(20.dp))
            // The primary-coloured check button maps to onClick, which the host dialog wires to
            // accepting that participant.
            Surface(
                onClick = { participant?.let { onClick(it) } },
                modifier = Modifier.size(24.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primary
            ) {
          Icon(imageVector = Icons.Rounded.Check, contentDescription = null)
            }
        }
    }
}

/**
 * Shows pending knock requests in a fixed-size dialog whose layout depends on the list size: zero
 * to three entries appear as individual rows, and four or more collapse to one summary row. Bulk
 * buttons appear only for two or more entries.
 */
@Composable
fun KnockRequestDialogV1(
    knockList: List<KnockingParticipant>,
    onRequestAgain:()->Unit = {},
    onAccept: (KnockingParticipant) -> Unit = {},
    onReject: (KnockingParticipant) -> Unit = {},
    onAcceptAll: () -> Unit = {},
    onRejectAll: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Recreates the dialog when the screen orientation changes
    key(LocalConfiguration.current.orientation) {
        // Dismissing by back press or an outside tap calls onRequestAgain, not onDismiss. Only the
        // View all button calls both.
        Dialog(onDismissRequest = { onRequestAgain() }) {
            // The background is drawn with the same 28 dp rounded shape that clip then applies, so
            // the corners of the fill match the clipped content.
            Column(
                modifier = Modifier
                    .size(280.dp, 560.dp)
                    .background(ExtendedTheme.colorScheme.dialogSurface,shape = RoundedCornerShape(28.dp))
                    .clip(RoundedCornerShape(28.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The plural quantity is 1 only for an empty list and 2 otherwise, whatever the
                // real count. The real count is passed separately as the format argument. For
                // example, five knockers give quantity 2 with argument 5.
                Text(
                    text = pluralStringResource(
                        R.plurals.requestedToJoinYourAuthorisation,
                        if (knockList.isEmpty()) 1 else 2,
                        knockList.size
                    ),
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyLarge
                )
                // A thin, semi-transparent divider separates the header text from the participant
                // rows below it.
                Divider(thickness = 0.2.dp, color = MaterialTheme.colorScheme.outline.copy(alpha = 0.7f))
                // Keying on the list size rebuilds everything below whenever the count changes.
                // This includes the switch between the row layout and the summary layout at the
                // three-entry boundary.
                key(knockList.size) {
                    // With zero to three knockers, each one gets its own actionable row. An empty
                    // list leaves only the header and an empty lazy column.
                    if (knockList.size <= 3) {
                        LazyColumn(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(vertical = 6.dp)) {
                            // Items are keyed by knockId, so each id must be unique, because
                            // LazyColumn rejects duplicate keys. Keying this way also keeps row
                            // identity stable when an entry above is removed.
                            itemsIndexed(knockList.take(3), key = { _, item -> item.knockId }) { _, item ->
                                KnockParticipantItemV1(
                                    placeHolderName = item.name.orEmpty(),
                                    bgColor = item.bgColor,
                                    label = item.name.orEmpty(),
                                    size = 5,
                                    participant = item,
                                    isEnabled = true,
                                    onClick = {onAccept(item) },
                                    onRemove = {onReject(item) }
                                )
                            }
                        }
                    }
                    // With four or more knockers, one row stands in for all of them. It shows the
                    // first participant and the remaining count. For example, four knockers
                    // produce the first name plus "3 more". The row has no buttons and no
                    // background.
                    if (knockList.size > 3) {
                        KnockParticipantItemV1(
                            modifier = Modifier,
                            placeHolderName = knockList[0].name!!,
                            bgColor = knockList[0].bgColor,
                            label = pluralStringResource(
                                R.plurals.andMoreRequestToJoin,
                                2,
                                knockList[0].name!!,
                                knockList.size - 1
                            ),
                            size = 5,
                            isSelected = false,
                            isEnabled = false
                        )
                    }

                    // A single knocker gets no bulk buttons and is handled only through its own
                    // row. Two or three get Reject all and Accept all. Four or more get View all.
                    if (knockList.size > 1) {
                        if (knockList.size <= 3) {
                            // The divider appears only above the bulk buttons. The summary layout
                            // has no divider above its View all button.
                            Divider(thickness = 0.2.dp, color = MaterialTheme.colorScheme.outline.copy(alpha = 0.7f))
                        }
                        Row(
                            modifier = Modifier.padding(vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            if (knockList.size <= 3) {
                                Button(
                                    onClick = { onRejectAll() },
                                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.success)
                                ) {
                                    Text(stringResource(R.string.rejectAll))
                                }

                                Button(
                                    onClick = { onAcceptAll() },
                                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
                                ) {
                                    Text(stringResource(R.string.acceptAll))
                                }
                            } else {
                                // View all calls onDismiss first and then onRequestAgain, so the
                                // caller can close this dialog before moving to the full list.
                                Button(
                                    onClick = {
                                        onDismiss()
                                        onRequestAgain()
                                    },
                                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.success)
                                ) {
                                    Text(stringResource(R.string.viewAll))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the knocking user the state of their request. PENDING shows a spinner and an under-review
 * message with no buttons. REJECTED shows an error icon, a retry message, and Try again and Cancel
 * buttons. Any other status shows no icon and empty title and body text.
 */
@Composable
fun LockMeetingWaitingDialog(
    knockStatus: RequestStatus,
    onRequestAgain: () -> Unit,
    onCancel: () -> Unit
) {
    // onDismissRequest is a no-op and outside dismissal is turned off, so while the request is
    // pending the user cannot close this dialog from here.
    DialogCustom(
        icon = {
            when (knockStatus) {
                RequestStatus.PENDING -> {
                    // The spinner has no progress value, so it spins indefinitely while the
                    // request waits. Its track uses the same colour as the arc at 40 percent
                    // opacity.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        strokeWidth = 2.dp,
                        trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
                    )
                }
                RequestStatus.REJECTED -> {
                    // The error icon reuses the rejection string as its content description, so
                    // screen readers announce the same wording as the title.
                    Icon(
                        imageVector = Icons.Rounded.Error,
                        contentDescription = stringResource(R.string.requestToJoinRejected),
                        tint = MaterialTheme.colorScheme.error
                    )
                }

                else-> Unit
            }
        },
        title = when (knockStatus) {
            RequestStatus.PENDING -> stringResource(R.string.requestedToJoinUnderReview)
            RequestStatus.REJECTED -> stringResource(R.string.requestToJoinRejected)
            else -> ""
        },

        textContent = {
            Text(
                text = when (knockStatus) {
                    RequestStatus.PENDING -> stringResource(R.string.join_knock_waiting)
                    RequestStatus.REJECTED -> stringResource(R.string.youCanTryAgain)
                    else -> ""
                },
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        },
        confirmButtonText = if (knockStatus == RequestStatus.REJECTED) stringResource(R.string.tryAgain) else null,
        onConfirm = {
            if (knockStatus == RequestStatus.REJECTED) {
                // The confirm action forwards to onRequestAgain only in the REJECTED state. In
                // other states no confirm button text is passed, and the guard keeps the callback
                // from firing.
                onRequestAgain()
            }
        },
        dismissButtonText = if (knockStatus == RequestStatus.REJECTED) stringResource(R.string.cancel) else null,
        onDismiss = onCancel,
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * Despite its parameter name, this modifier is called with the row's isEnabled flag. When the flag
 * is true, it clips to the shape before filling with surfaceDim, so the fill stays inside the
 * rounded corners. When the flag is false, it returns the modifier unchanged.
 */
@Composable
fun Modifier.applyBackground(isSelected: Boolean, shape: Shape): Modifier {
    return if (isSelected) this.clip(shape).background(MaterialTheme.colorScheme.surfaceDim) else this
}
