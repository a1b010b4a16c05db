/*
 * Renders the local user's own video area in a meeting, as a full self view and as a small
 * picture-in-picture view. When there is no self participant, both fall back to an avatar built
 * from the session's user id, display name and avatar colour, plus a name tag whose attendee model
 * DummyFixedNameLayout assembles from view model state. When a self participant exists,
 * SelfViewLayout fetches a SurfaceViewRenderer for its client id from SurfaceRendererManager on an
 * IO coroutine, keeps it in compose state and releases it on disposal. SelfLayoutPipView instead
 * receives its renderer from the caller. Clicks, badge taps, pins and double taps are forwarded to
 * the SessionViewModel.
 */
package welsarex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.zoho.meeting.sdk.android.session.SessionViewModel
import com.zoho.webrtc.UserVideoTrackV2

import components.ParticipantNameTag
import app.meeting.components.ParticipantTile
import components.ParticipantVideoView
import app.meeting.components.UserImage
import app.meeting.components.VideoFitMode

import meeting.model.ConnectionStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import app.session.model.MeetingAttendee
import app.session.model.ParticipantRole

import org.webrtc.SurfaceViewRenderer

import participants.Participant
import participant.ParticipantInfo

import app.audio2.SurfaceRendererManager

import meeting.ui.theme.tileBackground

import util.contactPhotoUrl

/**
 * On each recomposition, chooses between the avatar fallback and the live tile by finding the
 * first participant flagged isSelf. The renderer state survives recompositions through remember,
 * so the tile gets null until the background fetch stores a renderer.
 */
@Composable
fun SelfViewLayout(viewModel: SessionViewModel) {
    // The clickable has no indication, so a tap anywhere in the tile calls onSelfViewClicked
    // without a ripple. The clip comes before background, so the tile colour follows the 10.dp
    // corners.
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.tileBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { viewModel.onSelfViewClicked() }
            ),
        contentAlignment = Alignment.Center
    ) {

        val selfParticipant = viewModel.participants.find { it.attendee.isSelf }
        var renderer by remember { mutableStateOf<SurfaceViewRenderer?>(null) }

        if (selfParticipant == null) {
            // userId falls back to an empty string, so contactPhotoUrl always gets a non-null
            // value. The 150 and 50.sp match the avatarSize and initialsTextSize the live tile
            // uses below.
            UserImage(
                Modifier.align(Alignment.Center),
                contactPhotoUrl(viewModel.userId ?: ""),
                viewModel.getDisplayName(),
                150,
                viewModel.getAvatarColor(),
                50.sp
            )
            DummyFixedNameLayout(
                modifier = Modifier.align(Alignment.BottomStart).padding(end = 8.dp),
                viewModel = viewModel,
                fontSize = 16.sp,
                iconSize = 18.dp,
                shape = RoundedCornerShape(topEnd = 10.dp, bottomStart = 10.dp)
            )
        } else {
            // Obtain the self renderer once and release it when the layout leaves composition
            LaunchedEffect(Unit) {
                // Keyed on Unit, the effect runs once while this branch stays composed. If
                // composition leaves while getRenderer is running, the scope is cancelled and
                // isActive is false. The fetched renderer is then released at once instead of
                // being stored, because onDispose only releases a renderer that reached state.
                launch(Dispatchers.IO) {
                    selfParticipant.let {
                        // Skips the fetch when state already holds a renderer.
                        if (renderer == null) {
                            val fetched = SurfaceRendererManager.getRenderer(it.clientId)
                            if (isActive) {
                                renderer = fetched
                            } else {
                                SurfaceRendererManager.releaseRenderer(it.clientId)
                            }
                        }
                    }
                }
            }

            // onDispose runs when this branch leaves composition, including when the self
            // participant vanishes and the avatar branch takes over. It releases only a renderer
            // that was stored, using the clientId captured when the effect was first composed.
            DisposableEffect(Unit) {
                onDispose {
                    if (selfParticipant != null && renderer != null) {
                        renderer = null
                        SurfaceRendererManager.releaseRenderer(selfParticipant.clientId)
                    }
                }
            }

            // The badge sits at the top start above the tile through zIndex 10f. It appears only
            // while the attendee's isBadgeVisible flag is set.
            if (selfParticipant.attendee.isBadgeVisible) {
                SelfActionBadge(
                    modifier = Modifier.align(Alignment.TopStart).size(40.dp).zIndex(10f),
                    isClickable = true,
                    onClick = {
                        if (selfParticipant.attendee.isSelf) {
                            viewModel.onSelfBadgeClick()
                        }
                    }
                )
            }

            // Mirroring is on when getCameraFacing() returns 0. The renderer may still be null
            // until the fetch completes. Double taps pass the tile's client id together with the
            // gesture name DOUBLE_TAP.
            ParticipantTile(
                modifier = Modifier.align(Alignment.Center),
                participant = selfParticipant,
                backgroundColor = MaterialTheme.colorScheme.tileBackground,
                videoFitMode = selfParticipant.videoFitMode,
                isMirrored = viewModel.getCameraFacing() == 0,
                shape = RoundedCornerShape(10.dp),
                avatarSize = 150.dp,
                initialsTextSize = 50.sp,
                isSelfView = true,
                surfaceViewRenderer = renderer,
                onClick = { viewModel.onSelfViewClicked() },
                onPinClick = { viewModel.pinParticipant(selfParticipant.clientId) },
                onDoubleTap = { clientId -> viewModel.handleParticipantGesture(clientId, "DOUBLE_TAP") }
            )
        }
    }
}

// Name tag for the local user, built from the view model's own state
@Composable
fun DummyFixedNameLayout(
    modifier: Modifier,
    viewModel: SessionViewModel,
    fontSize: TextUnit,
    iconSize: Dp,
    shape: RoundedCornerShape
) {
    // The connection counts as up for either CONNECTED or COMPLETED. The muted flag is the inverse
    // of isAudioEnabled(), a null display name becomes an empty string, and joinTime is fixed at
    // 0.
    ParticipantNameTag(
        modifier,
        MeetingAttendee(
            viewModel.getDisplayName() ?: "",
            "",
            ParticipantRole.PARTICIPANT,
            null,
            true,
            isConnected = viewModel.getConnectionStatus() == ConnectionStatus.CONNECTED ||
                    viewModel.getConnectionStatus() == ConnectionStatus.COMPLETED,
            joinTime = 0L,
            isAudioMuted = !viewModel.isAudioEnabled()
        ),
        true,
        true,
        false,
        fontSize,
        iconSize,
        shape
    )
}

/**
 * Compact picture-in-picture variant with a smaller avatar (50, 24.sp) and name tag (12.sp,
 * 14.dp). Unlike SelfViewLayout, it neither fetches nor releases a renderer, so the caller that
 * passes renderer owns its lifetime.
 */
@Composable
fun SelfLayoutPipView(
    modifier: Modifier,
    participant: Participant?,
    viewModel: SessionViewModel,
    renderer: SurfaceViewRenderer?
) {

    Box(modifier = modifier) {
        if (participant == null) {
            UserImage(
                Modifier.align(Alignment.Center),
                contactPhotoUrl(viewModel.userId ?: ""),
                viewModel.getDisplayName(),
                50,
                viewModel.getAvatarColor(),
                24.sp
            )
            // Only the top-end corner is rounded, so the tag sits flush in the bottom-start corner
            // of the box.
            DummyFixedNameLayout(
                modifier = Modifier.align(Alignment.BottomStart).padding(end = 8.dp),
                viewModel = viewModel,
                fontSize = 12.sp,
                iconSize = 14.dp,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 10.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
        } else {
            // Video needs both a track and the attendee's isVideoOn flag. Otherwise the avatar
            // uses the attendee's own image, name and colour rather than the session values used
            // for the null case.
            if (participant.videoTrack != null && participant.attendee.isVideoOn) {
                // key ties the video view's identity to the track and renderer pair, so a new
                // track or renderer builds a fresh ParticipantVideoView instead of reusing one
                // bound to the old pair. While renderer is null, nothing is drawn in the centre.
                key(participant.videoTrack, renderer) {
                    if (renderer != null) {
                        val uvt = participant.videoTrack as UserVideoTrackV2
                        ParticipantVideoView(
                            modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                            videoFitMode = VideoFitMode.FILL,
                            isOneOnOneMirrorEffect = viewModel.getCameraFacing() == 0,
                            uvt = uvt,
                            surfaceViewRenderer = renderer
                        )
                    }
                }
            } else {
                UserImage(
                    Modifier.align(Alignment.Center),
                    participant.attendee.imageUrl,
                    participant.attendee.name,
                    50,
                    participant.avatarColor,
                    24.sp
                )
            }
            val attendee = participant.attendee
            // The fifth argument is true for any role other than PARTICIPANT, whereas the fallback
            // tags built by DummyFixedNameLayout always pass false.
            ParticipantNameTag(
                Modifier.align(Alignment.BottomStart).padding(end = 8.dp),
                attendee,
                true,
                true,
                attendee.role != ParticipantRole.PARTICIPANT,
                12.sp,
                14.dp,
                RoundedCornerShape(topEnd = 10.dp)
            )
        }
    }
}

/**
 * This overload is selected by its color and size parameters. Unlike the name-tag version, it
 * reads userName, isAudioMuted and connectionState, and renders a whole ParticipantTile.
 */
@Composable
fun DummyFixedNameLayout(
    modifier: Modifier,
    viewModel: SessionViewModel,
    color: Color,
    size: Dp,
    shape: RoundedCornerShape
) {
    val name = viewModel.userName ?: ""
    // Builds a tile model for the local user from the session state
    val participant = ParticipantInfo(
        name,
        "",
        ParticipantRole.PARTICIPANT,
        null,
        true,
        timestamp = 0L,
        isAudioOn = !viewModel.isAudioMuted,
        isConnected = viewModel.connectionState == ConnectionStatus.CONNECTED ||
            viewModel.connectionState == ConnectionStatus.COMPLETED
    )
    // Passes the same true, true, false flags as the name-tag overload, followed by the caller's
    // colour, size and shape.
    ParticipantTile(modifier, participant, true, true, false, color, size, shape)
}
