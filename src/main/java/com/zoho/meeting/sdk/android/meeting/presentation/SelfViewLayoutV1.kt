/*
 * Renders one meeting member as a full-width rounded tile and passes the tile's gestures to the
 * caller's onAction callback as PresentationAction values. When it first enters composition, and
 * again whenever the member's userId changes, it reports a one-element list holding that userId as
 * the visible grids. Taps toggle the toolbar, long press opens participant options, the name
 * callback requests a scaling update, and the participant callback lowers a hand.
 */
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.autojoin.MemberTile
import meeting.MeetingMember
import meeting.ui.theme.tileBackground

@Composable
internal fun SelfViewLayoutV1(
    meetingMember: MeetingMember,
    onAction: (PresentationAction) -> Unit
) {
    val userId = meetingMember.userId

    // Unit never changes, so only userId restarts this effect; recompositions with the same member
    // do not report again.
    LaunchedEffect(Unit, userId) {
        onAction(
            PresentationAction.OnVisibleGridsChanged(
                listOf(meetingMember.userId)
            )
        )
    }

    // A null indication means no ripple appears on tap, and remember keeps one interaction source
    // across recompositions.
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
        // canControl is true only when the member's role reports admin.
        MemberTile(
            modifier = Modifier.background(MaterialTheme.colorScheme.tileBackground, RoundedCornerShape(10.dp)),
            canControl = meetingMember.role.isAdmin(),
            isVideoVisible = true,
            isScreenShareVisible = false,
            backgroundColor = MaterialTheme.colorScheme.tileBackground,
            participant = meetingMember,
            showName = false,
            scalingType = meetingMember.scaleType,
            avatarSize = 150.dp,
            avatarTextSize = 50.sp,
            expandNameTag = true,
            onTap = { onAction(PresentationAction.ToggleToolbar) },
            onLongPress = { onAction(PresentationAction.ShowParticipantOptionsBottomSheet(meetingMember.userId)) },
            onName = { onAction(PresentationAction.UpdateScalingType(meetingMember)) },
            onParticipant = { selectedMember -> onAction(PresentationAction.LowerHand(selectedMember)) },
        )
    }
}
