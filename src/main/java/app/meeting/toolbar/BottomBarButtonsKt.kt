/*
 * Builds the meeting's bottom toolbar buttons in Compose, along with the popups attached to them.
 * ToolBarButtonItemV1 is the entry point: it maps a toolbar type string to one button, reads flags
 * from MeetingBottomToolBarState and turns taps into ToolBarAction values passed to onAction, so
 * the buttons keep no meeting state of their own. The reaction button opens
 * EmojiWithHandRaiseDropDownMenu. Its QuickReactionEmojiItem cells send an emoji on tap, or on
 * long press drag a floating preview while the menu fades out. The drag position lives in the
 * menu, while the dragged emoji comes back in from the caller as selectedEmoji. formatBadgeCount
 * turns a count into badge text.
 */
package app.meeting.toolbar

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddReaction
import androidx.compose.material.icons.outlined.Chat
import androidx.compose.material.icons.outlined.EmojiEmotions
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Poll
import androidx.compose.material.icons.outlined.QuestionAnswer
import androidx.compose.material.icons.outlined.ScreenShare
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex
import app.meeting3.CallType as AudioSourceType
import app.meeting.components.ToolbarBadgedBox
import app.session.model.ConferenceType
import app.meeting.components.ActiveBadge as ToolbarItem
import app.meeting.controls.ToolbarToggleButton
import app.meeting.reaction.EmojiIcon
import app.meeting.emoji.rememberEmojiShape
import app.meeting.usecase.HandRaiseState
import presentation.util.ReactionsUtil
import meeting.ReactionSource as ReactionState
import meeting.ConnectionState2 as SelfScreenSharingState
import meeting.ui.theme.applyDimAlpha
import meeting.ui.theme.participantOptionBackground
import meeting.ui.theme.toolbarButtonBackground
import app.audio2.dpToPx
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.zoho.meeting.sdk.android.R
import kotlin.math.roundToInt

/**
 * Chat toolbar button: a 56dp flat circular button with a plain dot badge that shows only while
 * hasUnreadMessages is true; every tap goes straight to onChatClicked.
 */
@Composable
fun ChatButton(
    hasUnreadMessages: Boolean,
    onChatClicked: () -> Unit,
) {
    // The badge lambda draws nothing when the flag is false, so the box then shows only the
    // button.
    ToolbarBadgedBox(
        badge = {
            if (hasUnreadMessages) {
                Badge(modifier = Modifier.size(10.dp))
            }
        },
        content = {
            FloatingActionButton(
                onClick = onChatClicked,
                modifier = Modifier.size(56.dp),
                shape = CircleShape,
                containerColor = MaterialTheme.colorScheme.toolbarButtonBackground,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            ) {
                Icon(
                    imageVector = Icons.Outlined.Chat,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        },
    )
}

/**
 * Polls button with the same shape and dot rule as the chat button, the dot driven by
 * hasNotification.
 */
@Composable
fun PollsButton(
    hasNotification: Boolean,
    onPollClicked: () -> Unit,
) {
    ToolbarBadgedBox(
        badge = {
            if (hasNotification) {
                Badge(modifier = Modifier.size(10.dp))
            }
        },
        content = {
            FloatingActionButton(
                onClick = onPollClicked,
                modifier = Modifier.size(56.dp),
                shape = CircleShape,
                containerColor = MaterialTheme.colorScheme.toolbarButtonBackground,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            ) {
                Icon(
                    imageVector = Icons.Outlined.Poll,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        },
    )
}

/**
 * Participants button, again a flat 56dp circle whose dot follows hasNotification; each tap calls
 * onClick.
 */
@Composable
fun ParticipantsButton(
    hasNotification: Boolean,
    onClick: () -> Unit,
) {
    ToolbarBadgedBox(
        badge = {
            if (hasNotification) {
                Badge(modifier = Modifier.size(10.dp))
            }
        },
        content = {
            FloatingActionButton(
                onClick = onClick,
                modifier = Modifier.size(56.dp),
                shape = CircleShape,
                containerColor = MaterialTheme.colorScheme.toolbarButtonBackground,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            ) {
                Icon(
                    imageVector = Icons.Outlined.People,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        },
    )
}

/**
 * Screen-share button whose container turns primary while isSharing is true. isEnabled only feeds
 * the tint's applyDimAlpha call and does not gate the tap, which always reaches
 * onScreenShareButtonClicked.
 */
@Composable
fun ScreenShareButton(
    isSharing: Boolean,
    isEnabled: Boolean,
    onScreenShareButtonClicked: () -> Unit,
) {
    FloatingActionButton(
        onClick = onScreenShareButtonClicked,
        modifier = Modifier.size(56.dp),
        shape = CircleShape,
        containerColor = if (isSharing) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.toolbarButtonBackground
        },
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    ) {
        Icon(
            imageVector = Icons.Outlined.ScreenShare,
            contentDescription = stringResource(
                if (isSharing) R.string.stop_screen_share else R.string.start_screen_share
            ),
            tint = MaterialTheme.colorScheme.onSurface.applyDimAlpha(!isEnabled),
        )
    }
}

/**
 * Hand-raise button that reports the wanted state rather than a bare click: with isHandRaised
 * false, a tap calls toggleHandState(true), and with it true, toggleHandState(false).
 */
@Composable
fun HandRaiseButton(
    isHandRaised: Boolean,
    isEnabled: Boolean,
    toggleHandState: (Boolean) -> Unit,
) {
    FloatingActionButton(
        onClick = {
            if (isEnabled) {
                toggleHandState(!isHandRaised)
            }
        },
        modifier = Modifier.size(56.dp),
        shape = CircleShape,
        containerColor = if (isHandRaised) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.toolbarButtonBackground
        },
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_hand_raise),
            contentDescription = stringResource(
                if (isHandRaised) R.string.lower_hand else R.string.raise_hand
            ),
            modifier = Modifier
                .size(24.dp)
                .graphicsLayer { alpha = if (!isEnabled) 0.4f else 1.0f },
            tint = Color.Unspecified,
        )
    }
}

/**
 * Reaction button that only opens and closes the quick-reaction popup. The caller owns the open
 * flag through showInteractionDropDownMenu and onShowInteractionDropDownMenu, so every open and
 * close goes through that callback.
 */
@Composable
fun EmojiWithHandRaiseButton(
    isHandRaised: Boolean,
    isHandRaiseEnabled: Boolean,
    selectedEmoji: String? = null,
    showInteractionDropDownMenu: Boolean,
    onEmojiClick: (String) -> Unit,
    showEmojiReactionSheet: () -> Unit,
    toggleHandState: () -> Unit,
    onShowInteractionDropDownMenu: (Boolean) -> Unit,
    onEmojiLongPressAndDrag: (String) -> Unit,
    onEmojiLongPressReleased: () -> Unit,
) {
    val context = LocalContext.current
    // When the button leaves composition the caller is told to close the menu, so the flag is not
    // left true and the popup does not reappear the next time the button is shown.
    DisposableEffect(Unit) {
        onDispose { onShowInteractionDropDownMenu(false) }
    }
    Box {
        FloatingActionButton(
            onClick = { onShowInteractionDropDownMenu(!showInteractionDropDownMenu) },
            modifier = Modifier.size(56.dp),
            shape = CircleShape,
            containerColor = if (isHandRaiseEnabled && isHandRaised) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.toolbarButtonBackground
            },
            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        ) {
            // With hand raise enabled the icon is a hand; otherwise it is a smiley, since the menu
            // then offers only emojis.
            val icon = if (isHandRaiseEnabled) {
                ImageVector.vectorResource(R.drawable.ic_hand_raised)
            } else {
                Icons.Outlined.EmojiEmotions
            }
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }

        // The popup exists only while the flag is true; ReactionsUtil.getQuickReactions is called
        // on each recomposition while it is open.
        if (showInteractionDropDownMenu) {
            EmojiWithHandRaiseDropDownMenu(
                isHandRaised = isHandRaised,
                isHandRaiseEnabled = isHandRaiseEnabled,
                quickReactionSection = ReactionsUtil.getQuickReactions(context),
                selectedEmoji = selectedEmoji,
                onDismiss = { onShowInteractionDropDownMenu(false) },
                onEmojiClick = onEmojiClick,
                showEmojiReactionSheet = showEmojiReactionSheet,
                toggleHandState = toggleHandState,
                onEmojiLongPressAndDrag = onEmojiLongPressAndDrag,
                onEmojiLongPressReleased = onEmojiLongPressReleased,
            )
        }
    }
}

/**
 * Popup with quick-reaction emojis, a button for the full reaction sheet and, if enabled, a raise
 * or lower hand button; each tap runs its action and then onDismiss. A long press on an emoji
 * stores its root position in dragOffset and calls onEmojiLongPressAndDrag, later moves add their
 * deltas, and release clears it. Once the caller passes a selectedEmoji back, the menu hides and
 * goes inert while a 72dp preview follows the finger.
 */
@Composable
fun EmojiWithHandRaiseDropDownMenu(
    isHandRaised: Boolean,
    isHandRaiseEnabled: Boolean,
    quickReactionSection: ReactionsUtil.ReactionSection,
    selectedEmoji: String? = null,
    onDismiss: () -> Unit,
    onEmojiClick: (String) -> Unit,
    showEmojiReactionSheet: () -> Unit,
    toggleHandState: () -> Unit,
    onEmojiLongPressAndDrag: (String) -> Unit,
    onEmojiLongPressReleased: () -> Unit,
) {
    // A single emoji clip shape is shared by every cell, so it is built once here rather than once
    // per emoji.
    val shape = rememberEmojiShape()
    // Root-space pointer position of the running long-press drag, or null when no drag is in
    // progress; move deltas are added only while it is non-null.
    val dragOffset = remember { mutableStateOf<Offset?>(null) }
    // While an emoji is being dragged the menu itself turns invisible and stops reacting
    val (alpha, isInteractive) = remember(selectedEmoji) {
        // Keyed on selectedEmoji, so the pair is recomputed only when the caller sets or clears
        // the dragged emoji.
        if (selectedEmoji == null) Pair(1.0f, true) else Pair(0.0f, false)
    }

    // A focusable popup receives the back press and outside touches, and both end in onDismiss.
    Popup(
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            val offset = dragOffset.value
            // The preview needs both a live drag position and a selected emoji from the caller;
            // either one alone draws nothing.
            if (offset != null) {
                val density = LocalDensity.current
                val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
                val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
                // Modifier.offset mirrors x in right-to-left layouts. To compensate, the root x is
                // first mirrored against the screen width passed through dpToPx, so the preview
                // still lands near the finger.
                val x = if (isLtr) offset.x else dpToPx(screenWidthDp.dp, density) - offset.x
                val previewOffset = with(density) {
                    // Screens up to 412dp wide shift the preview 16dp left and 54dp up; wider ones
                    // shift it 54dp left and 48dp up. Example at density 2 on a 400dp screen with
                    // the finger at (300, 900) px in LTR: (300 - 32, 900 - 108) = (268, 792).
                    if (screenWidthDp <= 412) {
                        Offset(x - 16.dp.toPx(), offset.y - 54.dp.toPx())
                    } else {
                        Offset(x - 54.dp.toPx(), offset.y - 48.dp.toPx())
                    }
                }
                if (selectedEmoji != null) {
                    // The zIndex keeps the preview above the scrim and the faded menu, which come
                    // after it in this Box and would otherwise draw on top.
                    Box(
                        modifier = Modifier
                            .offset { IntOffset(previewOffset.x.roundToInt(), previewOffset.y.roundToInt()) }
                            .size(72.dp)
                            .background(MaterialTheme.colorScheme.onSurface, CircleShape)
                            .zIndex(5.0f),
                        contentAlignment = Alignment.Center,
                    ) {
                        EmojiIcon(
                            modifier = Modifier.size(40.dp),
                            emojiName = selectedEmoji,
                            animate = false,
                        )
                    }
                }
            }

            // Full-screen scrim with no ripple: a tap outside the menu dismisses it. It is
            // disabled while a drag preview is shown, so touches are ignored then.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = isInteractive,
                        onClick = onDismiss,
                    )
            )

            // The column sits bottom-centred, 80dp up plus a further 8dp, above the toolbar. Its
            // background is drawn before the alpha layer, so the alpha does not fade it; that is
            // why the background colour itself switches to transparent during a drag.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(IntrinsicSize.Max)
                    .padding(bottom = 80.dp)
                    .offset(y = (-8).dp)
                    .background(
                        if (isInteractive) MaterialTheme.colorScheme.toolbarButtonBackground else Color.Transparent,
                        RoundedCornerShape(10.dp),
                    )
                    .alpha(alpha)
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    for (emoji in quickReactionSection.reactions) {
                        // isEnabled is true for every cell normally and, during a drag, only for
                        // the dragged one, so the other cells ignore new presses. The click sends
                        // the emoji and closes the popup. A long press records the root position
                        // before notifying the caller, each move shifts the stored position, and
                        // release notifies the caller before clearing it.
                        QuickReactionEmojiItem(
                            emoji = emoji,
                            shape = shape,
                            alpha = alpha,
                            isEnabled = isInteractive || selectedEmoji == emoji,
                            onClick = {
                                onEmojiClick(emoji)
                                onDismiss()
                            },
                            onLongPress = { position ->
                                dragOffset.value = position
                                onEmojiLongPressAndDrag(emoji)
                            },
                            onDrag = { delta ->
                                dragOffset.value = dragOffset.value?.let { it + delta }
                            },
                            onDragEnd = {
                                onEmojiLongPressReleased()
                                dragOffset.value = null
                            },
                        )
                    }
                    // Opens the full reaction sheet and then closes this popup; the button is
                    // inert during a drag.
                    IconButton(
                        onClick = {
                            showEmojiReactionSheet()
                            onDismiss()
                        },
                        enabled = isInteractive,
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.AddReaction,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }

                // The hand section exists only when hand raise is enabled. Its divider also turns
                // transparent during a drag, for the same reason as the column background.
                if (isHandRaiseEnabled) {
                    HorizontalDivider(
                        thickness = 0.7.dp,
                        color = if (isInteractive) {
                            MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)
                        } else {
                            Color.Transparent
                        },
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 6.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Calls toggleHandState without an argument, leaving the caller to work
                        // out the direction; onDismiss then closes the popup.
                        Button(
                            onClick = {
                                toggleHandState()
                                onDismiss()
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = isInteractive,
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The icon and label both show the action a tap takes: lower when
                                // the hand is up, raise when it is down.
                                Icon(
                                    imageVector = ImageVector.vectorResource(
                                        if (isHandRaised) R.drawable.ic_lower_hand else R.drawable.ic_raise_hand
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = MaterialTheme.colorScheme.onSurface,
                                )
                                Text(
                                    text = stringResource(
                                        if (isHandRaised) R.string.lower_hand_label else R.string.raise_hand_label
                                    ),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.labelLarge,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One 48dp circular emoji cell that tells a tap apart from a long press and drag.
 * pointerInput(Unit) starts its gesture loop only once, so isEnabled and the callbacks are read
 * through rememberUpdatedState to pick up their latest values. Keying pointerInput on them instead
 * would restart the loop and cut off a running drag.
 */
@Composable
fun QuickReactionEmojiItem(
    emoji: String,
    shape: Shape,
    alpha: Float = 1.0f,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
    onLongPress: (Offset) -> Unit,
    onDrag: (Offset) -> Unit,
    onDragEnd: () -> Unit,
) {
    // Latest layout coordinates of this cell, used to turn the local long-press point into root
    // coordinates.
    val emojiCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Set to true while a drag runs and back to false after it ends.
    val isDragging = remember { mutableStateOf(false) }
    val currentIsEnabled = rememberUpdatedState(isEnabled)
    val currentOnClick = rememberUpdatedState(onClick)
    val currentOnLongPress = rememberUpdatedState(onLongPress)
    val currentOnDrag = rememberUpdatedState(onDrag)
    val currentOnDragEnd = rememberUpdatedState(onDragEnd)
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .onGloballyPositioned { coords -> emojiCoordinates.value = coords }
            .pointerInput(Unit) {
                // A tap sends the emoji, a long press starts dragging it
                awaitEachGesture {
                    // isEnabled is checked only at the first down of each gesture, so a gesture
                    // already under way continues even if the item is disabled partway through.
                    val down = awaitFirstDown()
                    if (!currentIsEnabled.value) return@awaitEachGesture
                    // Returns null when the pointer lifts or the press is cancelled before the
                    // long-press timeout, and both cases are treated as a tap here.
                    val longPress = awaitLongPressOrCancellation(down.id)
                    if (longPress == null) {
                        currentOnClick.value()
                        return@awaitEachGesture
                    }
                    // Before the first layout there are no coordinates, and the origin falls back
                    // to zero. Example: a cell at root (120, 800) pressed at local (20, 24)
                    // reports (140, 824).
                    val origin = emojiCoordinates.value?.positionInRoot() ?: Offset.Zero
                    isDragging.value = true
                    currentOnLongPress.value(origin + longPress.position)
                    // drag returns when the pointer lifts or is cancelled. Each move reports only
                    // its delta and is consumed, so outer handlers do not also act on it.
                    drag(longPress.id) { change ->
                        currentOnDrag.value(change.positionChange())
                        change.consume()
                    }
                    isDragging.value = false
                    // onDragEnd runs for a lift and a cancel alike, so the caller can clear its
                    // drag state either way.
                    currentOnDragEnd.value()
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // The shape and alpha apply only to the emoji image, not to the 48dp touch area around it.
        EmojiIcon(
            modifier = Modifier.clip(shape).alpha(alpha),
            emojiName = emoji,
            animate = false,
        )
    }
}

/**
 * Content of the chat menu: a guest-chat row and an organizer-chat row, each with a red dot when
 * it has unread messages. The rows call guestChat or organizerChat and leave closing the menu to
 * the caller.
 */
@Composable
fun ChatDropDownMenu(
    hasUnreadGuestChat: Boolean = false,
    hasUnreadOrganizerChat: Boolean = false,
    guestChat: () -> Unit,
    organizerChat: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable { guestChat() }
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.guest_chat),
                modifier = Modifier
                    .weight(1.0f)
                    .size(16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (hasUnreadGuestChat) {
                Badge(
                    modifier = Modifier.size(10.dp),
                    containerColor = MaterialTheme.colorScheme.error,
                )
            }
        }
        // Thin divider between the two rows at 30% outline alpha.
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { organizerChat() }
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.organizer_chat),
                modifier = Modifier
                    .weight(1.0f)
                    .size(16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (hasUnreadOrganizerChat) {
                Badge(
                    modifier = Modifier.size(10.dp),
                    containerColor = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}

/**
 * Smaller 40dp more-options circle with its own background colour; the caller's modifier is
 * applied before the fixed size.
 */
@Composable
fun ParticipantMoreOptionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(40.dp),
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.participantOptionBackground,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    ) {
        Icon(
            imageVector = Icons.Outlined.MoreVert,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Toolbar more-options button; its dot shows only when hasNotification is true, which is the
 * default false otherwise.
 */
@Composable
fun MoreOptionButton(
    hasNotification: Boolean = false,
    onClick: () -> Unit,
) {
    ToolbarBadgedBox(
        badge = {
            if (hasNotification) {
                Badge(modifier = Modifier.size(10.dp))
            }
        },
        content = {
            FloatingActionButton(
                onClick = onClick,
                modifier = Modifier.size(56.dp),
                shape = CircleShape,
                containerColor = MaterialTheme.colorScheme.toolbarButtonBackground,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            ) {
                Icon(
                    imageVector = Icons.Outlined.MoreHoriz,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        },
    )
}

/**
 * Draws the single toolbar button chosen by type and wires it to onAction; types outside the
 * listed entries draw nothing. Own screen sharing counts as active unless it is NotInitiated or
 * Stopped. Emoji long press and release reach the caller only when
 * reactionState.isConferenceReaction() returns true.
 */
@Composable
fun ToolBarButtonItemV1(
    selfScreenSharingState: SelfScreenSharingState,
    isScreenShareRestricted: Boolean,
    conferenceType: ConferenceType,
    isAudioMuted: Boolean,
    isVideoMuted: Boolean,
    type: String,
    bottomToolBarState: MeetingBottomToolBarState,
    hasNotification: Boolean,
    audioSourceType: AudioSourceType,
    reactionState: ReactionState,
    selectedEmoji: String?,
    onEmojiLongPressed: (String) -> Unit,
    onAction: (ToolBarAction) -> Unit,
) {
    // The context is handed to the permission actions, the screen-share start and the restriction
    // toast below.
    val context = LocalContext.current
    // No share of one's own runs before the first start and after a stop.
    val isShareIdle = selfScreenSharingState == SelfScreenSharingState.NotInitiated ||
        selfScreenSharingState is SelfScreenSharingState.Stopped
    when (ToolbarItem.fromType(type)) {
        // The buttons hand back the state a tap asks for; the actions take the mute flag (as the pre-join page's toggles).
        ToolbarItem.CAMERA -> CameraButton(
            !isVideoMuted,
            bottomToolBarState.isVideoButtonEnabled,
            bottomToolBarState.isVideoConnectionInProgress,
        ) { isOn, _ ->
            onAction(ToolBarAction.CheckPermissionAndChangeVideoState(!isOn, context, conferenceType))
        }

        // Same inversion as the camera: !isAudioMuted goes in, the action receives !isOn, and
        // audioSourceType is passed to the button as given.
        ToolbarItem.MIC -> MicrophoneButton(
            !isAudioMuted,
            bottomToolBarState.isAudioButtonEnabled,
            bottomToolBarState.isAudioConnectionInProgress,
            audioSourceType,
        ) { isOn, _ ->
            onAction(ToolBarAction.CheckPermissionAndChangeAudioState(context, !isOn, conferenceType))
        }

        // When the hand is toggled from this menu, the direction comes from the current
        // isHandRaised: raised gives LowerSelfHand, lowered gives RaiseSelfHand.
        ToolbarItem.REACTION -> EmojiWithHandRaiseButton(
            isHandRaised = bottomToolBarState.isHandRaised,
            isHandRaiseEnabled = bottomToolBarState.isHandRaiseEnabled,
            selectedEmoji = selectedEmoji,
            showInteractionDropDownMenu = bottomToolBarState.showInteractionDropDownMenu,
            onEmojiClick = { emoji -> onAction(ToolBarAction.SendEmojiReaction(emoji)) },
            showEmojiReactionSheet = { onAction(ToolBarAction.EmojiReactionClicked) },
            toggleHandState = {
                onAction(
                    ToolBarAction.ToggleHandState(
                        if (bottomToolBarState.isHandRaised) HandRaiseState.LowerSelfHand else HandRaiseState.RaiseSelfHand
                    )
                )
            },
            onShowInteractionDropDownMenu = { show -> onAction(ToolBarAction.ShowInteractionDropDownMenu(show)) },
            onEmojiLongPressAndDrag = { emoji ->
                if (reactionState.isConferenceReaction()) {
                    onEmojiLongPressed(emoji)
                }
            },
            onEmojiLongPressReleased = {
                if (reactionState.isConferenceReaction()) {
                    // Releasing a dragged emoji in a conference closes the reaction popup.
                    // Otherwise the long press was never forwarded, no emoji was selected, and the
                    // popup stays as it was.
                    onAction(ToolBarAction.ShowInteractionDropDownMenu(false))
                }
            },
        )

        // The Box anchors the chat DropdownMenu to the chat button; the menu is 200dp wide and
        // opens 8dp above its default position.
        ToolbarItem.CHAT -> Box {
            ChatButton(bottomToolBarState.showNewChatBadge) { onAction(ToolBarAction.OnChatClicked) }
            // The expanded state comes from chatOptionMenu.showPopup; dismissal is reported as
            // DismissChatMenu for the caller to clear it.
            DropdownMenu(
                expanded = bottomToolBarState.chatOptionMenu.showPopup,
                onDismissRequest = { onAction(ToolBarAction.DismissChatMenu) },
                modifier = Modifier.width(200.dp),
                offset = DpOffset(0.dp, (-8).dp),
                containerColor = MaterialTheme.colorScheme.surface,
            ) {
                val chatMenuState = bottomToolBarState.chatOptionMenu
                // OnChatMenuClicked receives true for the guest row and false for the organizer
                // row.
                ChatDropDownMenu(
                    chatMenuState.showEveryoneChatBadge,
                    chatMenuState.showAdminChatBadge,
                    guestChat = { onAction(ToolBarAction.OnChatMenuClicked(true)) },
                    organizerChat = { onAction(ToolBarAction.OnChatMenuClicked(false)) },
                )
            }
        }

        ToolbarItem.PARTICIPANTS -> ParticipantsButton(hasNotification) {
            onAction(ToolBarAction.OnParticipantsClicked)
        }

        // Passes !isShareIdle as isSharing, so NotInitiated and Stopped show as idle and every
        // other state shows as active.
        ToolbarItem.SCREEN_SHARE -> ScreenShareButton(
            !isShareIdle,
            bottomToolBarState.isScreenShareEnabled,
        ) {
            // The restriction is checked only while idle, so a running share can still be stopped.
            // When both conditions hold, a short toast appears and no action is sent.
            if (isScreenShareRestricted && isShareIdle) {
                Toast.makeText(context, R.string.screen_share_restricted, Toast.LENGTH_SHORT).show()
            } else {
                onAction(
                    if (!isShareIdle) ToolBarAction.StopScreenShare
                    else ToolBarAction.StartScreenShare(context)
                )
            }
        }

        // HandRaiseButton already passes the wanted state, so true maps to RaiseSelfHand and false
        // to LowerSelfHand.
        ToolbarItem.HAND_RAISE -> HandRaiseButton(
            bottomToolBarState.isHandRaised,
            bottomToolBarState.isHandRaiseEnabled,
        ) { raise ->
            onAction(ToolBarAction.ToggleHandState(if (raise) HandRaiseState.RaiseSelfHand else HandRaiseState.LowerSelfHand))
        }

        // Polls, Q&A and participants all take their dot from the same hasNotification flag.
        ToolbarItem.POLLS -> PollsButton(hasNotification) { onAction(ToolBarAction.OnPollsClicked) }

        ToolbarItem.QA -> QAButton(hasNotification) { onAction(ToolBarAction.OnQAClicked) }

        else -> {}
    }
}

/**
 * Q&A button with the same flat circle and notification dot as the others; each tap calls
 * onQAClicked.
 */
@Composable
fun QAButton(
    hasNotification: Boolean,
    onQAClicked: () -> Unit,
) {
    ToolbarBadgedBox(
        badge = {
            if (hasNotification) {
                Badge(modifier = Modifier.size(10.dp))
            }
        },
        content = {
            FloatingActionButton(
                onClick = { onQAClicked() },
                modifier = Modifier.size(56.dp),
                shape = CircleShape,
                containerColor = MaterialTheme.colorScheme.toolbarButtonBackground,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            ) {
                Icon(
                    imageVector = Icons.Outlined.QuestionAnswer,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        },
    )
}

/**
 * Badge text: counts above 99 become "99+", counts below 1 become empty text, and others print as
 * they are. Examples: 150 gives "99+", 0 or -3 give empty text, and 7 gives "7".
 */
fun formatBadgeCount(badgeCount: Int): String {
    return if (badgeCount > 99) "99+"
    else if (badgeCount < 1) ""
    else "$badgeCount"
}
