/*
 * Builds the meeting screen's top and bottom toolbars in Jetpack Compose, reading state from a
 * SessionViewModel and turning taps into view-model calls, usually with an analytics event logged
 * first. Each bar keeps a saved target offset that a LaunchedEffect keyed on the view model's
 * toolbar visibility sets, and a spring animates the bar's translation toward it. The bottom bar
 * passes each name in viewModel.toolbarButtons to ToolBarButtonItem, which maps it to a control
 * type and draws the matching button; camera and mic use AnimatingFloatingMediaButton. Shared
 * helpers pulse opacity while media is connecting, cap the participant badge text, and fade the
 * cut-off edges of the scrolling button row. Several handlers also call onUserInteraction so the
 * view model sees the activity.
 */
@file:JvmName("DataHelper")

package app.meeting.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.session.SessionViewModel
import app.meeting.schedule.AnalyticsEvent
import app.session.model.AudioRoute
import app.meeting.model.ConferenceType
import app.meeting.model.Recording.RecordingState
import app.meeting.sheets.SheetType
import app.meeting.sheets.audioRouteIcon
import app.meeting.theme.buttonBackground
import app.meeting.theme.dimmedIf
import app.meeting.theme.toolbarBackground
import app.meeting.util.dpToPx
import app.meeting.util.screenLayout
import app.meeting.widgets.BadgedToolBarItem
import app.meeting.widgets.CountBadge
import meeting.model.ConnectionStatus
import kotlin.math.abs

/**
 * Height in dp of both toolbars; the top bar also uses it as the distance it slides up to hide,
 * and the bottom bar's button area uses it as a minimum height.
 */
const val TOOLBAR_HEIGHT     = 60
/**
 * Icon size in dp for the camera switch, audio output and hand-raise icons.
 */
const val ICON_SIZE          = 24
/**
 * Diameter in dp of every round toolbar button and of the exit button; the bottom bar's scroll
 * hint also moves the row by this width.
 */
const val BUTTON_SIZE        = 56

/**
 * Top toolbar with the back button, the meeting title, lock, screen-share and recording
 * indicators, the camera switch and the audio output button. Slides out of view when the
 * toolbar is hidden.
 */
@Composable
fun MeetingTopToolBar(viewModel: SessionViewModel, onBackPressed: () -> Unit) {
    val density      = LocalDensity.current
    val context      = LocalContext.current
    // Offset when visible, from dpToPx of zero dp; the hidden offset is negative so the bar moves
    // up by its own height, e.g. -120 px at density 2.
    val shownOffset  = dpToPx(0.dp, density)
    val hiddenOffset = -with(density) { TOOLBAR_HEIGHT.dp.toPx() }
    // Saved with rememberSaveable so the bar keeps its shown or hidden position across recreation
    // instead of snapping back to shown.
    var offsetY by rememberSaveable { mutableStateOf(shownOffset) }
    // Springs the drawn translation toward offsetY, so a flip in visibility slides the bar rather
    // than jumping it.
    val animatedOffsetY by animateFloatAsState(
        targetValue = offsetY,
        animationSpec = spring(stiffness = 400f),
        label = "Top bar visibility animation",
    )

    // Keyed on the visibility flag, so it reruns only when the flag changes, and once on first
    // composition; a bar that starts hidden therefore animates out from the shown offset.
    LaunchedEffect(viewModel.isToolbarVisible()) {
        offsetY = if (!viewModel.isToolbarVisible()) hiddenOffset else shownOffset
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(TOOLBAR_HEIGHT.dp)
            .graphicsLayer { translationY = animatedOffsetY }
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f))
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { onBackPressed() }) {
            Icon(
                imageVector = w3.vz_2.a(o3.a_2.c_2.a),
                contentDescription = context.getString(R.string.back),
                modifier = Modifier.size(34.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }

        // Weight 1 gives the title block all width left over after the back button and the
        // right-hand button group, so a long title is ellipsized rather than pushing the buttons
        // out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The lock icon appears only when the meeting is locked and the local attendee's
                // role is host; a null attendee or role counts as not host.
                if (viewModel.isMeetingLocked() && viewModel.selfAttendee()?.role?.isHost() == true) {
                    Icon(
                        imageVector = w3.s30_2.a(o3.a_2.c_2.a),
                        contentDescription = context.getString(
                            if (viewModel.isMeetingLocked()) R.string.meeting_locked else R.string.meeting_unlocked
                        ),
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                }
                Text(
                    text = viewModel.meetingTitle()!!,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The status row, and the recording-state collection inside it, exist only while
            // hideMeetingStatus() is false.
            if (!viewModel.hideMeetingStatus()) {
                // Collected with lifecycle awareness, so updates stop while the lifecycle is below
                // STARTED and the row recomposes on each new state.
                val recordingState by viewModel.session.recordingState.collectAsStateWithLifecycle()
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (viewModel.isScreenSharing()) {
                        Icon(
                            imageVector = w3.mh0_2.a(o3.a_2.c_2.a),
                            contentDescription = "Screen Share Icon",
                            modifier = Modifier.size(18.dp),
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    }

                    // The indicator is shown when the state reports recording started or is
                    // INITIALIZING; a null state shows nothing.
                    if (recordingState?.isRecordingStarted() == true || recordingState == RecordingState.INITIALIZING) {
                        // States other than START, RESUME and INITIALIZING get the static icon;
                        // those three get the red dot drawn below.
                        if (recordingState != RecordingState.START &&
                            recordingState != RecordingState.RESUME &&
                            recordingState != RecordingState.INITIALIZING
                        ) {
                            Icon(
                                imageVector = w3.xc0_2.a(o3.a_2.c_2.a),
                                contentDescription = "",
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.colorScheme.onSurface,
                            )
                        } else {
                            // Recording dot, pulsing while the recording is still initializing
                            val dotColor = MaterialTheme.colorScheme.error
                            Canvas(
                                modifier = Modifier
                                    .padding(2.dp)
                                    .size(15.dp)
                                    .border(1.1.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                                    .animatedOpacity(recordingState == RecordingState.INITIALIZING),
                            ) {
                                // A 4 dp radius dot inside the 15 dp bordered circle, leaving a
                                // visible ring between dot and border.
                                drawCircle(dotColor, radius = 4.dp.toPx())
                            }
                        }
                    }

                    // Duration text is drawn only when non-empty, so the row holds just the icons
                    // until the view model supplies a value.
                    if (viewModel.meetingDuration().isNotEmpty()) {
                        Text(
                            text = viewModel.meetingDuration(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth()
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The camera switch shows only while local video is unmuted and a local video track
            // exists, fading in and out as either changes.
            AnimatedVisibility(
                visible = !viewModel.isVideoMuted() && viewModel.localVideoTrack() != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(MaterialTheme.colorScheme.toolbarBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable { viewModel.switchCamera() },
                ) {
                    Icon(
                        imageVector = w3.ea_2.a(o3.a_2.c_2.a),
                        contentDescription = context.getString(
                            if (viewModel.cameraFacing() == 0) R.string.switch_camera_primary
                            else R.string.switch_camera_secondary
                        ),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(ICON_SIZE.dp),
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                }
            }

            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(MaterialTheme.colorScheme.toolbarBackground, CircleShape)
                    .clip(CircleShape)
                    .combinedClickable(
                        onLongClick = {
                            viewModel.logEvent(AnalyticsEvent.AUDIO_OUTPUT_LONG_PRESS_CLICKED)
                            viewModel.updateAudioRoute(AudioRoute.NONE)
                        },
                        onClick = {
                            if (viewModel.audioOutputDevices().isNotEmpty()) {
                                viewModel.logEvent(AnalyticsEvent.AUDIO_OUTPUT_TAPPED)
                                viewModel.showSheet(SheetType.AUDIO_OUTPUT)
                            } else {
                                val route = viewModel.audioRoute()
                                viewModel.updateAudioRoute(
                                    if (route == AudioRoute.SELECT_AVAILABLE_DEVICE) AudioRoute.NONE
                                    else AudioRoute.SELECT_AVAILABLE_DEVICE
                                )
                            }
                            viewModel.onUserInteraction()
                        },
                    )
                    .animatedOpacity(
                        viewModel.audioConnectionStatus() != ConnectionStatus.CONNECTED &&
                            viewModel.audioConnectionStatus() != ConnectionStatus.COMPLETED
                    ),
            ) {
                Icon(
                    imageVector = audioRouteIcon(viewModel.audioRoute()),
                    contentDescription = context.getString(R.string.audio_output),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(ICON_SIZE.dp),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

/**
 * Bottom toolbar: a horizontally scrolling row of the configured buttons with faded edges,
 * plus the exit button. Slides down out of view when the toolbar is hidden.
 */
@Composable
fun MeetingBottomToolBar(viewModel: SessionViewModel) {
    val density      = LocalDensity.current
    val context      = LocalContext.current
    val shownOffset  = dpToPx(0.dp, density)
    // The bottom bar hides downward by its 24 dp bottom padding plus margin and its height: 28 +
    // 60 = 88 dp, i.e. 176 px at density 2.
    val hiddenOffset = with(density) { 28.dp.toPx() + TOOLBAR_HEIGHT.dp.toPx() }
    var offsetY by rememberSaveable { mutableStateOf(shownOffset) }
    val animatedOffsetY by animateFloatAsState(
        targetValue = offsetY,
        animationSpec = spring(stiffness = 400f),
        label = "Bottom Bar visibility animation",
    )

    LaunchedEffect(viewModel.isToolbarVisible()) {
        offsetY = if (!viewModel.isToolbarVisible()) hiddenOffset else shownOffset
    }

    // Starts at the index the view model stored, so the scroll position survives this bar leaving
    // and re-entering composition.
    val listState = rememberLazyListState(viewModel.toolbarScrollIndex())
    // derivedStateOf limits recomposition to changes of the first visible index, not every
    // scrolled pixel.
    val firstVisibleIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }

    // Reruns when the first visible index changes or a scroll starts or stops, writing the index
    // back to the view model and reporting user interaction; it also runs once on first
    // composition.
    LaunchedEffect(firstVisibleIndex, listState.isScrollInProgress) {
        viewModel.setToolbarScrollIndex(listState.firstVisibleItemIndex)
        viewModel.onUserInteraction()
    }

    // One-time nudge of the row to show that it can be scrolled
    LaunchedEffect(true) {
        // The flag lives on the view model and is cleared before any scrolling, so the hint plays
        // at most once per view model even if this effect is cancelled mid-animation.
        if (!viewModel.shouldHintToolbarScroll) return@LaunchedEffect
        viewModel.shouldHintToolbarScroll = false
        // The nudge distance is one button width, e.g. 112 px at density 2.
        val itemSizePx = with(density) { BUTTON_SIZE.dp.toPx() }
        // Resets to the first item so the nudge always starts from the row's beginning, ignoring
        // the restored index.
        listState.scrollToItem(0)
        // animateScrollBy suspends until done, so the two calls run in order: forward for 500 ms,
        // then the second tween's 500 ms delay holds the row before it scrolls back over another
        // 500 ms, about 1.5 s in total.
        listState.animateScrollBy(itemSizePx, tween(durationMillis = 500, delayMillis = 0, easing = k2.s0_2.e()))
        listState.animateScrollBy(-itemSizePx, tween(durationMillis = 500, delayMillis = 500, easing = k2.s0_2.e()))
    }

    Row(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .graphicsLayer { translationY = animatedOffsetY }
            .background(MaterialTheme.colorScheme.toolbarBackground),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Holds the scrolling row and the exit button in one Box, so the exit button overlays the
        // row's end instead of scrolling with it.
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = TOOLBAR_HEIGHT.dp)
                .wrapContentWidth()
                .padding(horizontal = 16.dp),
        ) {
            LazyRow(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(end = 64.dp)
                    // Offscreen layer so the fading edge blends only with the row's content
                    .graphicsLayer { alpha = 0.99f }
                    .defaultMinSize(minHeight = (TOOLBAR_HEIGHT + 20).dp)
                    .horizontalFadingEdge(listState, 250f),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Each entry is a control-type name; names that ToolBarButtonItem does not handle
                // still take a list slot but draw nothing.
                items(viewModel.toolbarButtons) { type ->
                    ToolBarButtonItem(type, viewModel)
                }
            }

            // Exit only flags the leave request on the view model; this bar does not leave the
            // meeting itself.
            FloatingActionButton(
                onClick = {
                    viewModel.logEvent(AnalyticsEvent.EXIT_BUTTON_TAPPED)
                    viewModel.setLeaveRequested(true)
                    viewModel.onUserInteraction()
                },
                modifier = Modifier
                    .size(BUTTON_SIZE.dp)
                    .align(Alignment.BottomEnd),
                shape = CircleShape,
                containerColor = MaterialTheme.colorScheme.error,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp),
            ) {
                Icon(
                    imageVector = w3.n9_2.a(o3.a_2.c_2.a),
                    contentDescription = context.getString(R.string.leave_meeting),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

/**
 * Draws one bottom-bar control from its name. Camera and mic use AnimatingFloatingMediaButton with
 * a warning badge while their runtime permission is not granted; chat and participants wrap a
 * round button in BadgedToolBarItem with an unread dot or a count; the rest are plain round
 * buttons. A button highlighted in primary shows an active state such as screen sharing or a
 * raised hand. Any type without a branch renders nothing.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalAnimationGraphicsApi::class)
@Composable
fun ToolBarButtonItem(type: String, viewModel: SessionViewModel) {
    val context = LocalContext.current

    // fromName is evaluated on every recomposition; any result without a branch falls through to
    // the empty else.
    when (MeetingControlType.fromName(type)) {
        MeetingControlType.CAMERA -> {
            // Outside video conferences only the host gets a camera button
            if (!viewModel.session.isCameraRestricted() &&
                (viewModel.conferenceType() == ConferenceType.VIDEO_CONFERENCE ||
                    viewModel.selfAttendee()?.role?.isHost() == true)
            ) {
                // Requested only inside this branch, so the permission state is remembered only
                // while the camera button is shown.
                val cameraPermission = rememberPermissionState("android.permission.CAMERA")
                BadgedToolBarItem(
                    content = {
                        AnimatingFloatingMediaButton(
                            isConnecting = viewModel.conferenceType() != ConferenceType.AUDIO_CONFERENCE &&
                                viewModel.videoConnectionStatus() != ConnectionStatus.CONNECTED &&
                                viewModel.videoConnectionStatus() != ConnectionStatus.COMPLETED,
                            clickEvent = {
                                viewModel.setVideoMuted(!viewModel.isVideoMuted(), context) {
                                    viewModel.logEvent(
                                        if (viewModel.isVideoMuted()) AnalyticsEvent.VIDEO_UNMUTE_VIA_SESSION_SCREEN
                                        else AnalyticsEvent.VIDEO_MUTE_VIA_SESSION_SCREEN
                                    )
                                    viewModel.onUserInteraction()
                                }
                            },
                            isMuted = viewModel.isVideoMuted(),
                            isEnabled = viewModel.videoCapability().enabled() &&
                                viewModel.connectionState().isConnected(),
                            isPermissionDenied = cameraPermission.status != PermissionStatus.Granted,
                            imageVector = AnimatedImageVector.animatedVectorResource(R.drawable.avd_camera),
                            contentDescription = context.getString(
                                if (viewModel.isVideoMuted()) R.string.video_muted_description
                                else R.string.video_unmuted_description
                            ),
                        )
                    },
                    badge = {
                        if (cameraPermission.status != PermissionStatus.Granted) {
                            Icon(
                                painter = painterResource(R.drawable.ic_warning),
                                contentDescription = "Warning",
                                modifier = Modifier
                                    .size(16.dp)
                                    .drawBehind { drawCircle(androidx.compose.ui.graphics.d2_2.l(), radius = 10f) },
                                tint = Color.Unspecified,
                            )
                        }
                    },
                )
            }
        }

        MeetingControlType.MIC -> {
            // Unlike the camera, the mic button is shown in every conference type and to every
            // role.
            val micPermission = rememberPermissionState("android.permission.RECORD_AUDIO")
            BadgedToolBarItem(
                content = {
                    AnimatingFloatingMediaButton(
                        isConnecting = viewModel.audioConnectionStatus() != ConnectionStatus.CONNECTED &&
                            viewModel.audioConnectionStatus() != ConnectionStatus.COMPLETED,
                        clickEvent = {
                            val isMuted = viewModel.isAudioMuted()
                            viewModel.setAudioMuted(!isMuted, context) {
                                viewModel.logEvent(
                                    if (isMuted) AnalyticsEvent.AUDIO_UNMUTE_VIA_SESSION_SCREEN
                                    else AnalyticsEvent.AUDIO_MUTE_VIA_SESSION_SCREEN
                                )
                                viewModel.onUserInteraction()
                            }
                        },
                        isMuted = viewModel.isAudioMuted(),
                        isEnabled = viewModel.audioCapability().enabled() &&
                            viewModel.connectionState().isConnected(),
                        isPermissionDenied = micPermission.status != PermissionStatus.Granted,
                        imageVector = AnimatedImageVector.animatedVectorResource(R.drawable.avd_mic),
                        contentDescription = context.getString(
                            if (viewModel.isAudioMuted()) R.string.audio_muted_description
                            else R.string.audio_unmuted_description
                        ),
                    )
                },
                badge = {
                    if (micPermission.status != PermissionStatus.Granted) {
                        Icon(
                            painter = painterResource(R.drawable.ic_warning),
                            contentDescription = "Warning",
                            modifier = Modifier
                                .size(16.dp)
                                .drawBehind { drawCircle(androidx.compose.ui.graphics.d2_2.l(), radius = 10f) },
                            tint = Color.Unspecified,
                        )
                    }
                },
            )
        }

        MeetingControlType.CHAT -> {
            BadgedToolBarItem(
                content = {
                    FloatingActionButton(
                        onClick = {
                            viewModel.logEvent(AnalyticsEvent.CHAT_BUTTON_TAPPED)
                            viewModel.openChat(screenLayout(context))
                        },
                        modifier = Modifier.size(BUTTON_SIZE.dp),
                        shape = CircleShape,
                        containerColor = MaterialTheme.colorScheme.buttonBackground,
                        elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp),
                    ) {
                        Icon(
                            imageVector = w3.mb_2.a(o3.a_2.c_2.a),
                            contentDescription = context.getString(R.string.chat),
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                },
                badge = {
                    // Unread messages dot
                    if (viewModel.hasUnreadMessages()) {
                        Box(
                            modifier = Modifier
                                .size(10.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.error),
                        )
                    }
                },
            )
        }

        MeetingControlType.PARTICIPANTS -> {
            // Collected here so the badge recomposes as participants join or leave.
            val participants by viewModel.session.participants.collectAsStateWithLifecycle()
            BadgedToolBarItem(
                content = {
                    FloatingActionButton(
                        onClick = {
                            viewModel.logEvent(AnalyticsEvent.PARTICIPANT_ICON_TAPPED)
                            viewModel.prepareParticipantsView()
                            viewModel.openParticipants(screenLayout(context))
                        },
                        modifier = Modifier.size(BUTTON_SIZE.dp),
                        shape = CircleShape,
                        containerColor = MaterialTheme.colorScheme.buttonBackground,
                        elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp),
                    ) {
                        Icon(
                            imageVector = w3.wu_2.a(o3.a_2.c_2.a),
                            contentDescription = context.getString(R.string.participants),
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                },
                badge = {
                    if (participants.isNotEmpty()) {
                        // Shown only when the list is non-empty; e.g. 150 participants show "99+",
                        // 7 show "7".
                        CountBadge(formatBadgeCount(participants.size))
                    }
                },
                isCountBadge = true,
            )
        }

        MeetingControlType.SCREEN_SHARE -> {
            FloatingActionButton(
                onClick = {
                    if (viewModel.connectionState().isConnected()) {
                        if (viewModel.isScreenSharing()) {
                            // Stopping logs after the stop call, while starting logs before any of
                            // its checks, so SS_START_CLICKED is logged even when start is refused
                            // below.
                            viewModel.stopScreenShare(true)
                            viewModel.logEvent(AnalyticsEvent.SS_STOP_CLICKED)
                        } else {
                            viewModel.logEvent(AnalyticsEvent.SS_START_CLICKED)
                            // Checks run in order: a missing launcher always refuses; otherwise
                            // the meeting's permission is required only of non-hosts, so a host
                            // may always start.
                            if (viewModel.screenShareLauncher == null) {
                                viewModel.showMessage(context.getString(R.string.screen_share_unavailable), 0)
                            } else if (!viewModel.isScreenShareAllowed() && !viewModel.selfParticipant().isHost()) {
                                viewModel.showMessage(context.getString(R.string.screen_share_not_allowed), 0)
                            } else {
                                viewModel.startScreenShare(context)
                            }
                        }
                    }
                },
                modifier = Modifier.size(BUTTON_SIZE.dp),
                shape = CircleShape,
                containerColor = if (viewModel.isScreenSharing()) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.buttonBackground,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp),
            ) {
                Icon(
                    imageVector = w3.mh0_2.a(o3.a_2.c_2.a),
                    contentDescription = context.getString(
                        if (viewModel.isScreenSharing()) R.string.stop_screen_share else R.string.start_screen_share
                    ),
                    tint = MaterialTheme.colorScheme.onSurface.dimmedIf(!viewModel.connectionState().isConnected()),
                )
            }
        }

        MeetingControlType.HAND_RAISE -> {
            FloatingActionButton(
                onClick = {
                    if (viewModel.connectionState().isConnected()) {
                        viewModel.logEvent(
                            if (viewModel.isHandRaised()) AnalyticsEvent.SELF_LOWERED_HAND
                            else AnalyticsEvent.SELF_HAND_RAISED
                        )
                        viewModel.toggleHandRaise()
                    }
                },
                modifier = Modifier.size(BUTTON_SIZE.dp),
                shape = CircleShape,
                containerColor = if (viewModel.isHandRaised()) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.buttonBackground,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_hand),
                    contentDescription = context.getString(
                        if (viewModel.isHandRaised()) R.string.lower_hand else R.string.raise_hand
                    ),
                    modifier = Modifier
                        .size(ICON_SIZE.dp)
                        .graphicsLayer { alpha = if (!viewModel.connectionState().isConnected()) 0.4f else 1f },
                    tint = Color.Unspecified,
                )
            }
        }

        MeetingControlType.MORE -> {
            FloatingActionButton(
                onClick = {
                    viewModel.logEvent(AnalyticsEvent.MORE_ICON_TAPPED)
                    viewModel.showSheet(SheetType.MORE)
                    viewModel.onUserInteraction()
                },
                modifier = Modifier.size(BUTTON_SIZE.dp),
                shape = CircleShape,
                containerColor = MaterialTheme.colorScheme.buttonBackground,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp),
            ) {
                Icon(
                    imageVector = w3.n70_2.a(o3.a_2.c_2.a),
                    contentDescription = context.getString(R.string.more),
                    tint = MaterialTheme.colorScheme.onSurface.dimmedIf(!viewModel.connectionState().isConnected()),
                )
            }
        }

        MeetingControlType.DEV_OPTIONS -> {
            FloatingActionButton(
                onClick = {
                    viewModel.showSheet(SheetType.DEV_OPTIONS)
                    viewModel.onUserInteraction()
                },
                modifier = Modifier.size(BUTTON_SIZE.dp),
                shape = CircleShape,
                containerColor = MaterialTheme.colorScheme.buttonBackground,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp),
            ) {
                // No content description is set, so accessibility services get no label for this
                // button.
                Icon(
                    imageVector = Icons.Default.Build,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        }

        else -> Unit
    }
}

/**
 * Round media button (camera, mic) whose icon animates between its muted and unmuted
 * states. Pulses while the media is connecting and ignores clicks while connecting
 * unless [clickableWhileConnecting] is set, or when it is disabled.
 */
@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun AnimatingFloatingMediaButton(
    isConnecting: Boolean,
    clickEvent: () -> Unit,
    clickableWhileConnecting: Boolean = false,
    isMuted: Boolean,
    isEnabled: Boolean,
    size: Dp = BUTTON_SIZE.dp,
    isPermissionDenied: Boolean = false,
    imageVector: AnimatedImageVector,
    contentDescription: String? = "Fab-Icon",
) {
    // The transition runs whenever this button is composed; its value is applied only while
    // isConnecting is true.
    val infiniteTransition = rememberInfiniteTransition(label = "Animated FAB transition")
    val animatedAlpha by infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 750, easing = k2.s0_2.e()), RepeatMode.Reverse),
        label = "Animated FAB",
    )

    FloatingActionButton(
        onClick = {
            if ((!isConnecting || clickableWhileConnecting) && isEnabled) {
                clickEvent()
            }
        },
        modifier = Modifier
            .size(size)
            .graphicsLayer { alpha = if (isConnecting) animatedAlpha else 1f },
        shape = CircleShape,
        containerColor = if (isMuted) MaterialTheme.colorScheme.buttonBackground else MaterialTheme.colorScheme.primary,
        elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp),
    ) {
        Icon(
            painter = rememberAnimatedVectorPainter(imageVector, isMuted),
            contentDescription = contentDescription,
            modifier = Modifier.graphicsLayer { alpha = if (isEnabled && !isPermissionDenied) 1f else 0.4f },
            tint = Color.Unspecified,
        )
    }
}

/**
 * Pulses the opacity between 0.5 and 1 while [isAnimating] is true.
 */
fun Modifier.animatedOpacity(isAnimating: Boolean): Modifier = composed {
    // Inside composed, so each modified element gets its own remembered transition; it runs even
    // while isAnimating is false, and only the applied alpha switches.
    val infiniteTransition = rememberInfiniteTransition(label = "Animated Opacity Transition")
    val animatedAlpha by infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 750, easing = k2.s0_2.e()), RepeatMode.Reverse),
        label = "Animated Opacity",
    )
    // At alpha 1 when not animating, so the modifier can stay attached and just toggle the pulse.
    graphicsLayer { alpha = if (isAnimating) animatedAlpha else 1f }
}

/**
 * Text for a count badge, capped at "99+"; empty when the count is below 1.
 */
fun formatBadgeCount(count: Int): String {
    // The cap is checked first, then non-positive counts, which include negatives: 100 gives
    // "99+", 0 or -3 gives "", 42 gives "42".
    if (count > 99) return "99+"
    if (count < 1) return ""
    return count.toString()
}

/**
 * Fades out the start and end edges of a horizontal list where items are cut off. Each
 * fade is up to [fadeLength] pixels wide, scaled by how much of the edge item is hidden.
 */
fun Modifier.horizontalFadingEdge(lazyListState: LazyListState, fadeLength: Float): Modifier = composed {
    // Read per composition, so the start fade follows the layout direction: left edge in LTR,
    // right edge in RTL.
    val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
    val fadeColors = remember {
        // Mask colors from alpha 0 to alpha 1; only the alpha matters because the blend modes
        // below use the source alpha.
        mutableStateListOf(Color.Transparent.copy(alpha = 0f), Color.Transparent.copy(alpha = 1f))
    }

    drawWithContent {
        // Derived from the list's layout info, read while drawing, so scrolling redraws the fade
        // without recomposition.
        val startFade by derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            val visibleCount = layoutInfo.visibleItemsInfo.size
            var fraction = 0f
            // Needs at least two visible items; with none or one the fraction stays 0 and no start
            // fade is drawn.
            if (visibleCount !in 0..1) {
                val firstItem = layoutInfo.visibleItemsInfo.first()
                fraction = when {
                    // Any first item past index 0 means earlier items are fully off screen, so the
                    // fade is full; at the start it grows with how far item 0 is scrolled off,
                    // e.g. offset -30 and size 60 give 0.5, so 125 px of a 250 px fade.
                    firstItem.index > 0 -> 1f
                    firstItem.offset == layoutInfo.viewportStartOffset -> 0f
                    firstItem.offset < layoutInfo.viewportStartOffset ->
                        abs(firstItem.offset).toFloat() / firstItem.size
                    else -> 1f
                }
            }
            fraction.coerceAtMost(1f) * fadeLength
        }
        val endFade by derivedStateOf {
            // Mirrors the start computation for the last visible item against the viewport end.
            val layoutInfo = lazyListState.layoutInfo
            val visibleCount = layoutInfo.visibleItemsInfo.size
            var fraction = 0f
            if (visibleCount !in 0..1) {
                val lastItem = layoutInfo.visibleItemsInfo.last()
                fraction = when {
                    // Items after the last visible one give a full fade; for the true last item,
                    // e.g. viewport end 500, offset 470 and size 60 hide 60 - 30 = 30 px, fraction
                    // 0.5.
                    lastItem.index < layoutInfo.totalItemsCount - 1 -> 1f
                    lastItem.offset + lastItem.size <= layoutInfo.viewportEndOffset -> 0f
                    lastItem.offset + lastItem.size > layoutInfo.viewportEndOffset ->
                        (lastItem.size - (layoutInfo.viewportEndOffset - lastItem.offset)).toFloat() / lastItem.size
                    else -> 1f
                }
            }
            // Capped at 1 so the fade never exceeds fadeLength.
            fraction.coerceAtMost(1f) * fadeLength
        }

        // The content must be drawn first; the rectangles after it act as alpha masks over those
        // pixels.
        drawContent()

        if (isLtr) {
            // DstIn keeps content by the gradient's alpha: fully hidden at x 0 and fully kept at x
            // equal to the fade width, in a rectangle just that wide.
            drawRect(
                brush = Brush.horizontalGradient(fadeColors.toList(), startX = 0f, endX = startFade),
                size = Size(startFade, size.height),
                blendMode = BlendMode.DstIn,
            )
        } else {
            // RTL start edge: reversed colors put alpha 1 at the right edge, and DstOut removes
            // content where alpha is high, so it fades toward the right.
            drawRect(
                brush = Brush.horizontalGradient(
                    fadeColors.toList().reversed(),
                    startX = size.width,
                    endX = size.width - startFade,
                ),
                topLeft = Offset(size.width - startFade, 0f),
                blendMode = BlendMode.DstOut,
            )
        }

        if (isLtr) {
            // LTR end edge: DstOut with alpha rising to 1 at the right edge clears content there;
            // the rectangle runs from width minus the fade to the right edge.
            drawRect(
                brush = Brush.horizontalGradient(
                    fadeColors.toList(),
                    startX = size.width - endFade,
                    endX = size.width,
                ),
                topLeft = Offset(size.width - endFade, 0f),
                blendMode = BlendMode.DstOut,
            )
        } else {
            // RTL end edge: same DstIn mask as the LTR start, at the left edge with the end fade's
            // width.
            drawRect(
                brush = Brush.horizontalGradient(fadeColors.toList(), startX = 0f, endX = endFade),
                topLeft = Offset(0f, 0f),
                size = Size(endFade, size.height),
                blendMode = BlendMode.DstIn,
            )
        }
    }
}
