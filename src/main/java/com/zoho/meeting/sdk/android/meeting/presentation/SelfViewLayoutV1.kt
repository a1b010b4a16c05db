package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.meeting.sdk.android.session.SessionViewModel
import meeting.model.ConnectionStatus
import app.autojoin.MemberTile
import meeting.MeetingMember
import participant.ParticipantInfo
import app.session.model.ParticipantRole
import theme.tileBackground
import app.meeting.components.ParticipantTile

/**
 * Presents a single member full-width and routes every gesture on the tile to onAction.
 */
@Composable
internal fun SelfViewLayoutV1(
    meetingMember: MeetingMember,
    onAction: (PresentationAction) -> Unit
) {
    val userId = meetingMember.userId

    // Re-reports the visible grid whenever userId changes, so only this member's stream is treated
    // as visible while the self view is shown.
    LaunchedEffect(Unit, userId) {
        onAction(
            PresentationAction.OnVisibleGridsChanged(
                listOf(meetingMember.userId)
            )
        )
    }

    // Tapping anywhere on the tile toggles the toolbar. The indication is null, so the tap shows
    // no ripple.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.tileBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onAction(PresentationAction.ToggleToolbar) }
    ) {
        // The tile sets its own onClick to the same toolbar toggle, so a tap on the tile and a tap
        // on the surrounding padding behave alike.
        MemberTile(
            modifier = Modifier.background(MaterialTheme.colorScheme.tileBackground, RoundedCornerShape(10.dp)),
            isAdmin = meetingMember.role.isAdmin(),
            showAttendeeInfoInPortrait = true,
            isExpanded = false,
            backgroundColor = MaterialTheme.colorScheme.tileBackground,
            member = meetingMember,
            videoLoading = false,
            scaleMode = meetingMember.scaleType,
            density = 150.dp,
            scalingType = 50.sp,
            canShowSelfShare = true,
            onClick = { onAction(PresentationAction.ToggleToolbar) },
            onLongPress = { onAction(PresentationAction.ShowParticipantOptionsBottomSheet(meetingMember.userId)) },
            onTitleAction = { onAction(PresentationAction.UpdateScalingType(meetingMember)) },
            pinVideo = { selectedMember -> onAction(PresentationAction.LowerHand(selectedMember)) },
        )
    }
}

@Composable
fun DummyFixedNameLayout(
    modifier: Modifier,
    viewModel: SessionViewModel,
    color: Color,
    size: Dp,
    shape: RoundedCornerShape
) {
    // A null user name becomes an empty name rather than skipping the tile.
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
    // Both CONNECTED and COMPLETED count as connected, so the tile shows the connected state once
    // the session has finished connecting as well as while it is live.
    ParticipantTile(modifier, participant, true, true, false, color, size, shape)
}
