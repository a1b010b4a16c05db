/*
 * Renders a 60dp meeting top bar that slides up out of view and back according to toolBarState,
 * and reports every tap to the caller through the single onAction callback. Visibility flows from
 * toolBarState into offsetY through a LaunchedEffect, then through a spring animation into the
 * row's graphicsLayer translation. The same layer block records whether the bar has reached the
 * hidden offset, and that flag decides whether the title is drawn. The middle column shows a lock
 * icon, the title and then screen-share, recording and status indicators, while the trailing row
 * holds camera-switch and audio-output buttons.
 */
package beltara

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import audiooutput.audioOutputIcon
import com.zoho.meeting.sdk.android.R
import meeting.AudioOutputDevice as AudioOutput
import meeting.ConnectionState2
import meeting.LockState
import meeting.AudioUserState as SelfMemberType
import app.meeting.api.RecordingState as RecordingStatus
import app.session.FeatureFlags
import meeting.ui.theme.toolbarButtonBackground
import app.autojoin.Visibility
import app.audio2.dpToPx
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Cameraswitch
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.PauseCircle
import androidx.compose.material.icons.outlined.ScreenShare

/**
 * All visual state is derived from the parameters, apart from the slide offset and the
 * fully-hidden flag. Actions are not handled here; each tap only emits a ToolBarAction.
 */
@Composable
fun MeetingTopToolBarV1(
    hostJoinedBeforeMe: Boolean,
    isRecordingOn: Boolean,
    meetingTitle: String,
    selfScreenSharingState: ConnectionState2,
    showSwitchCameraWhenFreeze: Boolean,
    toolBarState: Visibility,
    lockState: LockState,
    topToolBarState: RecordingState,
    isUnpublishingSelfVideo: Boolean,
    selfMemberType: SelfMemberType,
    audioOutputDeviceName: AudioOutput? = null,
    onAction: (ToolBarAction) -> Unit,
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // Both offsets are computed once per composition entry, so a density change while the bar is
    // on screen does not recompute them. Hidden is 60dp upward, matching the row height, so the
    // bar slides fully above its slot.
    val visibleOffset = remember { dpToPx(0.dp, density) }
    val hiddenOffset = remember { -dpToPx(60.dp, density) }
    // The starting offset treats any state other than VISIBLE as hidden, so a bar that starts
    // hidden does not animate down on first show. It is saveable, so the position survives
    // recreation.
    var offsetY by rememberSaveable {
        mutableFloatStateOf(if (toolBarState != Visibility.VISIBLE) hiddenOffset else visibleOffset)
    }
    // This flag is seeded from toolBarState only on first composition. After that, only the
    // graphicsLayer block below updates it.
    var isFullyHidden by remember { mutableStateOf(toolBarState == Visibility.HIDDEN) }
    // It follows offsetY with a spring of stiffness 400. It only equals hiddenOffset exactly once
    // the hide animation has settled.
    val animatedOffset by animateFloatAsState(
        targetValue = offsetY,
        animationSpec = spring(stiffness = 400f),
        label = "Top bar visibility animation"
    )
    // Remembering the lambda keeps the same instance across recompositions until the parent
    // passes a new onAction.
    val onTapDispatch = remember(onAction) { { onAction(ToolBarAction.LeadingIconClicked) } }

    // This runs again on every toolBarState change. Only HIDDEN moves the bar up; every other
    // value snaps the target back to the visible offset and lets the spring animate it.
    LaunchedEffect(toolBarState) {
        offsetY = if (toolBarState == Visibility.HIDDEN) hiddenOffset else visibleOffset
    }

    // The row keeps its 60dp layout slot even when translated away. Only the drawn position moves,
    // so neighbouring content does not reflow during the slide.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .graphicsLayer {
                // The title is hidden once the bar has fully slid out of view
                isFullyHidden = animatedOffset == hiddenOffset
                // The offset is read inside the layer block, so animation frames update the
                // translation without recomposing the whole bar.
                translationY = animatedOffset
            }
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f))
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back arrow sends LeadingIconClicked through the remembered dispatcher rather than a
        // fresh lambda.
        IconButton(onClick = onTapDispatch) {
            Icon(
                imageVector = Icons.Outlined.ArrowBack,
                contentDescription = context.getString(R.string.toolbar_navigation_icon),
                modifier = Modifier.size(34.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

        // The column takes all width left between the back button and the trailing buttons, so a
        // long title is ellipsized instead of pushing the buttons off screen.
        Column(
            modifier = Modifier.weight(1f, fill = true)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The lock shows only when three conditions all hold: the meeting is locked, the
                // host joined before this user, and the current feature flags enable it.
                if (lockState.isLocked() && hostJoinedBeforeMe &&
                    FeatureFlags.current().showLockIcon
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Lock,
                        contentDescription = stringResource(R.string.meeting_locked),
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
                // When the bar has slid out, the title is dropped from composition. It comes back
                // as soon as the animated offset moves away from hiddenOffset.
                if (!isFullyHidden) {
                    Text(
                        text = meetingTitle,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // This second line holds status indicators. It renders empty when none of its
            // conditions hold.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The screen-share icon appears only for the exact SharingScreen state, not for
                // other sharing-related states.
                if (selfScreenSharingState == ConnectionState2.SharingScreen) {
                    Icon(
                        imageVector = Icons.Outlined.ScreenShare,
                        contentDescription = "Screen Share Icon",
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
                // The recording indicator needs both an active user and isUnpublishingSelfVideo to
                // be true. Otherwise nothing is drawn here, whatever the recording status.
                if (selfMemberType.isActiveUser() && isUnpublishingSelfVideo) {
                    // A null recordingStatus makes the comparison false, so no indicator is drawn.
                    if (topToolBarState.recordingStatus?.isActive() == true) {
                        val recordingStatus = topToolBarState.recordingStatus
                        // For any active status other than Started or Resumed, a pause icon is
                        // shown. Started and Resumed instead get the red recording dot in the else
                        // branch.
                        if (recordingStatus !is RecordingStatus.Started &&
                            recordingStatus !is RecordingStatus.Resumed
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.PauseCircle,
                                contentDescription = "",
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.colorScheme.onSurface
                            )
                        } else {
                            // The colour is read here because MaterialTheme is composable and
                            // cannot be read inside the Canvas draw lambda.
                            val errorColor = MaterialTheme.colorScheme.error
                            Canvas(
                                modifier = Modifier
                                    .padding(2.dp)
                                    .size(15.dp)
                                    .border(1.1.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                            ) {
                                // The 15dp canvas is padded by 2dp and carries a thin outlined
                                // ring. A filled error-coloured dot of radius 4dp (8dp across) is
                                // drawn at its centre.
                                drawCircle(color = errorColor, radius = 4.dp.toPx())
                            }
                        }
                    }
                }
                // The status text is omitted when empty, so the line collapses to just the icons.
                if (topToolBarState.statusText.isNotEmpty()) {
                    Text(
                        text = topToolBarState.statusText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp
                    )
                }
            }
        }

        // The trailing row wraps its content and sits after the weighted column, so these buttons
        // keep their full 40dp size.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth()
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The camera-switch button fades in and out instead of appearing abruptly when
            // showSwitchCameraWhenFreeze toggles.
            AnimatedVisibility(
                visible = showSwitchCameraWhenFreeze,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Tapping the circle emits CameraFlip.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(MaterialTheme.colorScheme.toolbarButtonBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable { onAction(ToolBarAction.CameraFlip) }
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Cameraswitch,
                        contentDescription = "Camera Switch",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }

            // The audio-output button is hidden whenever recording is on, even if a device is
            // known.
            if (audioOutputDeviceName != null && !isRecordingOn) {
                // One tap emits AudioOutput and then ShowToolBar, in that order, so the caller
                // sees the output request before the bar is asked to stay visible.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(MaterialTheme.colorScheme.toolbarButtonBackground, CircleShape)
                        .clip(CircleShape)
                        .combinedClickable(
                            // Long presses are consumed without an action
                            onLongClick = {},
                            onClick = {
                                onAction(ToolBarAction.AudioOutput)
                                onAction(ToolBarAction.ShowToolBar)
                            }
                        )
                ) {
                    // The icon depends on the current output device, as chosen by audioOutputIcon.
                    Icon(
                        imageVector = audioOutputIcon(audioOutputDeviceName),
                        contentDescription = context.getString(R.string.audio_output),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}
