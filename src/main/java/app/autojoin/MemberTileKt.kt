/*
 * Draws one meeting member's tile: their camera or screen-share video with an avatar placeholder,
 * or a shared PPT, video, PDF or whiteboard, plus a name tag over video tiles. MemberTile picks
 * the content by viewType. For video-track views, a remembered showVideo flag is set by an effect
 * and by the renderer's callback, and it decides whether the placeholder still covers the video.
 * FixedNameTagV1 picks at most one status icon and can show the name with host and "you" marks.
 * The private helpers take a video track's sink off before putting it on.
 */
package app.autojoin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.ScreenShare
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zoho.meeting.sdk.android.R
import app.session.FeatureFlags
import local.LocalCameraPosition
import media.TrackSink
import meeting.CallRole
import meeting.CameraPosition
import meeting.MeetingMember
import meeting.ViewType
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack
import app.meeting.components2.PdfViewRenderer
import app.meeting.components2.PptWebViewRenderer
import app.meeting.components2.RTCPTextureViewRendererV1
import app.meeting.components2.VideoPlayerViewRenderer
import app.meeting.components2.VideoRendererPlaceholderV1
import app.meeting.components2.WhiteBoardViewRenderer
import app.meeting.repository.endsWithAsSuffix
import app.meeting.repository.hasRt50Prefix

/**
 * Children are stacked by zIndex: renderer at 0, placeholder at 0.5, name tag at 1, action button
 * at 10. The pointerInput key is Unit, so the gesture detector never restarts when parameters
 * change.
 */
@Composable
fun MemberTile(
    modifier: Modifier,
    canControl: Boolean = false,
    isVideoVisible: Boolean,
    isScreenShareVisible: Boolean,
    backgroundColor: Color,
    participant: MeetingMember,
    viewType: ViewType = ViewType.USER,
    showName: Boolean = false,
    scalingType: ScaleMode,
    shape: Shape = RoundedCornerShape(10.dp),
    avatarSize: Dp = 50.dp,
    avatarTextSize: TextUnit = 24.sp,
    expandNameTag: Boolean = false,
    nameTextSize: TextUnit = 14.sp,
    iconSize: Dp = 16.dp,
    nameTagShape: Shape = RoundedCornerShape(topEnd = 10.dp, bottomStart = 10.dp),
    onTap: () -> Unit = {},
    onLongPress: () -> Unit = {},
    onName: (String) -> Unit = {},
    onParticipant: (MeetingMember) -> Unit = {},
) {
    // Read again on every recomposition; together with canControl it gates the action button,
    // while the member's own tile ignores both.
    val actionsEnabled = FeatureFlags.current().isActionEnabled
    // The gesture handler below starts once, so it reads the latest participant and callbacks.
    val currentUserId by rememberUpdatedState(participant.userId)
    val currentOnTap by rememberUpdatedState(onTap)
    val currentOnLongPress by rememberUpdatedState(onLongPress)
    val currentOnName by rememberUpdatedState(onName)
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(shape)
            .clipToBounds()
            .pointerInput(Unit) {
                // A double tap only calls onName for a userId without the RT_50_ prefix.
                detectTapGestures(
                    onDoubleTap = { if (!hasRt50Prefix(currentUserId)) currentOnName(currentUserId) },
                    onLongPress = { currentOnLongPress() },
                    onTap = { currentOnTap() },
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // Only video-track views get the placeholder, effect and renderer. The share-material
        // branch below draws nothing for view types it does not list.
        if (viewType.isVideoTrack) {
            // Starts false for each new tile. The effect below can clear it, but it only sets it
            // for the member's own tile, screen shares and suffixed user ids. For other members,
            // true comes only from the renderer callback.
            var showVideo by remember { mutableStateOf(false) }
            // Screen shares of other participants follow their own visibility flag
            val videoAllowed by remember(isScreenShareVisible, isVideoVisible) {
                derivedStateOf {
                    if (!participant.isSelf && participant.isScreenShare) isScreenShareVisible else isVideoVisible
                }
            }
            // Reruns when the track object, its enabled flag, the member's camera flag (which a
            // screen share's tile does not wait on: its member carries the sharer's) or the
            // visibility rule changes. The enabled flag is read during composition, so a toggle
            // only takes effect on the next recomposition.
            LaunchedEffect(
                Unit,
                participant.meetingVideo?.videoTrack,
                participant.meetingVideo?.videoTrack?.track?.enabled(),
                participant.videoEnabled,
                videoAllowed,
            ) {
                // All three checks must hold. Example: enabled track, videoEnabled false,
                // isScreenShare true, videoAllowed true passes. The same member with isScreenShare
                // false falls to the else branch.
                if (participant.meetingVideo?.videoTrack?.track?.enabled() == true &&
                    (participant.videoEnabled || participant.isScreenShare) &&
                    videoAllowed
                ) {
                    // A passing remote member whose userId lacks the suffix leaves showVideo as it
                    // was, so the placeholder stays until the renderer reports frames.
                    if (participant.isSelf || participant.isScreenShare || participant.userId.endsWithAsSuffix()) {
                        showVideo = true
                    }
                } else {
                    // Any failed check brings the placeholder back at once, since its enter
                    // transition is None.
                    showVideo = false
                }
            }

            // The button is drawn whenever showActionButton is true but enabled only when allowed.
            // && binds tighter than ||, so the rule is isSelf || (canControl && actionsEnabled).
            // onClick checks the same rule again before passing the member on.
            if (participant.showActionButton) {
                IconButton(
                    onClick = {
                        if (participant.isSelf || canControl && actionsEnabled) {
                            onParticipant(participant)
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .size(40.dp)
                        .zIndex(10f),
                    enabled = participant.isSelf || canControl && actionsEnabled,
                ) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
            }

            // Placeholder shown until the video renderer reports that frames are visible
            AnimatedVisibility(
                visible = !showVideo,
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(0.5f)
                    .background(backgroundColor),
                enter = EnterTransition.None,
                exit = fadeOut(),
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(backgroundColor),
                ) {
                    // avatarSize is passed as its raw dp number, so the default 50.dp arrives as
                    // 50f.
                    VideoRendererPlaceholderV1(
                        participant.avatarUrl,
                        participant.name,
                        participant.role,
                        participant.userId,
                        Modifier.align(Alignment.Center),
                        avatarSize.value,
                        avatarTextSize,
                        participant.backgroundColour,
                        true,
                    )
                }
            }

            // The renderer composes under the same track, camera and visibility conditions as
            // the effect. The placeholder (zIndex 0.5, no enter animation) covers it until
            // showVideo is true, then fades out.
            if (participant.meetingVideo?.videoTrack != null && (participant.videoEnabled || participant.isScreenShare) && videoAllowed) {
                // When the userId or the track object changes, the renderer is disposed and
                // created fresh instead of being reused. The !! depends on the null check in the
                // enclosing if.
                key(participant.userId, participant.meetingVideo!!.videoTrack) {
                    // Only the member's own tile is mirrored, and only with the front camera. A
                    // back camera or any remote member gives false.
                    val mirror = if (participant.isSelf) {
                        LocalCameraPosition.current == CameraPosition.FRONT
                    } else {
                        false
                    }
                    // The last argument writes showVideo only when the reported value differs, so
                    // repeated reports of the same state cause no state write.
                    RTCPTextureViewRendererV1(
                        Modifier.align(Alignment.Center),
                        scalingType,
                        mirror,
                        videoAllowed,
                        participant.meetingVideo!!,
                        participant.isSelf,
                        participant.isPinnedOrFlagged,
                        participant.userId.endsWithAsSuffix(),
                        { if (showVideo != it) showVideo = it },
                    )
                }
            }
        } else {
            // Each share-material branch dereferences shareMaterial with !!, so these view types
            // need a non-null shareMaterial or composition throws a NullPointerException.
            if (viewType == ViewType.SHARE_MATERIAL_PPT) {
                PptWebViewRenderer(
                    Modifier.align(Alignment.Center),
                    backgroundColor,
                    participant.shareMaterial!!,
                    participant.isPinnedOrFlagged,
                )
            } else if (viewType == ViewType.SHARE_MATERIAL_VIDEO) {
                VideoPlayerViewRenderer(
                    Modifier.align(Alignment.Center),
                    backgroundColor,
                    participant.shareMaterial!!,
                    participant.isPinnedOrFlagged,
                )
            } else if (viewType == ViewType.SHARE_MATERIAL_PDF) {
                // The PDF renderer gets the raw onTap parameter, not the rememberUpdatedState copy
                // used by the gesture detector.
                PdfViewRenderer(
                    Modifier.align(Alignment.Center),
                    backgroundColor,
                    participant.shareMaterial!!,
                    onTap,
                )
            } else if (viewType == ViewType.WHITEBOARD) {
                // toArgb gives a signed Int, and toLong sign-extends it. Opaque white is -1 as an
                // Int and becomes -1L, not 0xFFFFFFFF.
                WhiteBoardViewRenderer(
                    Modifier.align(Alignment.Center),
                    backgroundColor.toArgb().toLong(),
                    participant.shareMaterial!!,
                )
            }
        }

        // The name tag is drawn only over video-track views. Any role other than PARTICIPANT or
        // NONE counts as host. staticMicIcon is true here and isYou keeps its default of false.
        if (viewType.isVideoTrack) {
            val role = participant.role
            FixedNameTagV1(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(end = 8.dp)
                    .zIndex(1f),
                showName = showName,
                expanded = expandNameTag,
                isHost = role != CallRole.PARTICIPANT && role != CallRole.NONE,
                textSize = nameTextSize,
                iconSize = iconSize,
                isMuted = !participant.audioEnabled,
                staticMicIcon = true,
                isShareMaterial = viewType.isShareMaterial(),
                isScreenShare = participant.isScreenShare,
                name = participant.name,
                role = participant.role,
                shape = nameTagShape,
            )
        }
    }
}

/**
 * Shows a rounded, translucent strip holding at most one status icon, then the name row. The whole
 * strip hides when a static mic would be muted and no name is requested.
 */
@Composable
fun FixedNameTagV1(
    modifier: Modifier,
    showName: Boolean,
    expanded: Boolean = false,
    isHost: Boolean,
    textSize: TextUnit = 16.sp,
    iconSize: Dp = 18.dp,
    isMuted: Boolean,
    staticMicIcon: Boolean,
    isShareMaterial: Boolean = false,
    isScreenShare: Boolean,
    name: String,
    isYou: Boolean = false,
    role: CallRole = CallRole.PARTICIPANT,
    shape: Shape = RoundedCornerShape(topEnd = 10.dp, bottomStart = 10.dp),
) {
    // Nothing would be left to show when only a static muted state remains
    val visible = !(staticMicIcon && isMuted && !showName && !expanded)
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = expandIn(),
        exit = shrinkOut(),
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(30.dp)
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f), shape)
                .padding(horizontal = 6.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Runs for as long as the Row is composed, even when no pulsing icon is drawn. Alpha
            // goes from 0.3 to 1 in 750 ms and back again, linearly.
            val transition = rememberInfiniteTransition(label = "Opacity Animation")
            val iconAlpha by transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 750, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "Icon opacity animation",
            )
            // Icons are chosen in priority order: share material, then screen share, then a
            // pulsing mic when the mic is not static, then a static mic only when unmuted. A muted
            // static-mic tag shows no icon.
            if (isShareMaterial) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_screen_share),
                    contentDescription = "Screen Share",
                    modifier = Modifier.size(iconSize),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            } else if (isScreenShare) {
                Icon(
                    imageVector = Icons.Default.ScreenShare,
                    contentDescription = "Screen Share",
                    modifier = Modifier.size(iconSize),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            } else if (!staticMicIcon) {
                // Pulses in both states, switching only the drawable between mic-off and mic-on.
                Icon(
                    painter = painterResource(if (isMuted) R.drawable.ic_mic_off else R.drawable.ic_mic_on),
                    contentDescription = "Muted",
                    modifier = Modifier
                        .size(iconSize)
                        .graphicsLayer { alpha = iconAlpha },
                    tint = Color.Unspecified,
                )
            } else if (!isMuted) {
                // Reached only with staticMicIcon true and the mic on. Muted static tags fall
                // through with no icon.
                Icon(
                    painter = painterResource(R.drawable.ic_mic_on),
                    contentDescription = "Muted",
                    modifier = Modifier.size(iconSize),
                    tint = Color.Unspecified,
                )
            }
            // The name row expands in when either showName or expanded is true, inside a strip
            // that may itself be animating.
            AnimatedVisibility(
                visible = showName || expanded,
                enter = expandIn(),
                exit = shrinkOut(),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A weight without fill lets the name shrink and ellipsize on one line, so the
                    // "(you)" suffix and host icon keep their room.
                    Text(
                        text = name,
                        modifier = Modifier.weight(1f, fill = false),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = textSize,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    if (isYou) {
                        Text(
                            text = "(" + stringResource(R.string.you) + ")",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = textSize,
                        )
                    }
                    if (isHost) {
                        // No size modifier is set, so the host icon takes its drawable's own size
                        // rather than iconSize. PRIMARY_ADMIN gets its own drawable, and every
                        // other host role shares the plain host drawable.
                        Icon(
                            painter = painterResource(if (role == CallRole.PRIMARY_ADMIN) R.drawable.ic_host_primary else R.drawable.ic_host),
                            contentDescription = "host",
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A null renderer leaves the track untouched.
 */
private fun removeRendererSink(surfaceViewRenderer: SurfaceViewRenderer?, videoTrack: VideoTrack) {
    surfaceViewRenderer?.let { videoTrack.removeSink(it) }
}

/**
 * Does nothing when trackSink is null; otherwise the TrackSink handles removing the track.
 */
private fun detachTrackSink(trackSink: TrackSink?, videoTrack: VideoTrack) {
    trackSink?.removeTrack(videoTrack)
}

// Removes the renderer first so it is never attached twice
private fun attachRendererSink(videoTrack: VideoTrack, renderer: SurfaceViewRenderer) {
    removeRendererSink(renderer, videoTrack)
    videoTrack.addSink(renderer)
}

/**
 * Same order as attachRendererSink, but through TrackSink's removeTrack and addTrack instead of
 * the track's own sink methods.
 */
private fun attachTrackSink(videoTrack: VideoTrack, trackSink: TrackSink) {
    detachTrackSink(trackSink, videoTrack)
    trackSink.addTrack(videoTrack)
}
