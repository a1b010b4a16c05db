/*
 * Shows a recording player's more-options popup with two rows, snapshot and loop video.
 * MoreOptionPopup hands the visibility flag and offset to MenuPopUp, and moreOptionItems fills the
 * popup with two PopUpOptionsView rows. snapshotRow and loopVideoRow draw each row's icon or
 * checkbox and its label. Every choice leaves through the onClick callback as a MoreOptionsActions
 * value. Picking snapshot also dismisses the popup, while toggling loop leaves it open.
 */
package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.composable.components.MenuPopUp
import com.zoho.rtcp_player.composable.res.bodyMedium
import com.zoho.rtcp_player.composable.res.popUpContentColor
import com.zoho.rtcp_player.composable.res.popUpTextColor
import com.zoho.rtcp_player.liveStreaming.presentation.ui.PopUpOptionsView

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset

@Composable
fun MoreOptionPopup(
    playerProperties: RTCPPlayer.PlayerProperties,
    moreOption: State<Boolean>,
    loopVideo: State<Boolean>,
    offset: State<IntOffset>,
    isLoopEnabledInProperties: Boolean,
    onDismiss: () -> Unit,
    onClick: (MoreOptionsActions) -> Unit
) {
    // Reading moreOption.value here means a change to that State recomposes this call with the new
    // flag.
    MenuPopUp(
        moreOption.value,
        offset,
        -164,
        40,
        200.dp,
        { onDismiss() }
    ) {
        moreOptionItems(
            onDismiss,
            onClick,
            loopVideo,
            playerProperties,
            isLoopEnabledInProperties
        )
    }
}

@Composable
private fun moreOptionItems(
    onDismiss: () -> Unit,
    onMoreOptionsClick: (MoreOptionsActions) -> Unit,
    loopVideo: State<Boolean>,
    playerProperties: RTCPPlayer.PlayerProperties,
    isLoopEnabledInProperties: Boolean
) {
    val menuDescription = stringResource(id = R.string.more_options)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // Gives the whole column the more_options string as its accessibility description.
                contentDescription = menuDescription
            },
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PopUpOptionsView({
            // Dismiss runs first, then the snapshot action is sent.
            onDismiss()
            onMoreOptionsClick(MoreOptionsActions.SnapShot)
        }) {
            snapshotRow(playerProperties, this)
        }

        PopUpOptionsView({
            // A tap on the row sends the opposite of the current loop state, so loopVideo true
            // becomes LoopVideo(false). The popup is not dismissed.
            onMoreOptionsClick(MoreOptionsActions.LoopVideo(!loopVideo.value))
        }) {
            loopVideoRow(
                isLoopEnabledInProperties,
                loopVideo,
                playerProperties,
                onMoreOptionsClick,
                this
            )
        }
    }
}

@Composable
private fun snapshotRow(
    playerProperties: RTCPPlayer.PlayerProperties,
    scope: RowScope
) {
    IconView(
        playerProperties.customIcons.screenShotIcon,
        null,
        Modifier.size(20.dp),
        popUpContentColor()
    )
    Spacer(Modifier.width(12.dp))
    MaterialText(text = stringResource(id = R.string.snapshot), color = popUpTextColor, style = bodyMedium)
}

@Composable
private fun loopVideoRow(
    isLoopEnabledInProperties: Boolean,
    loopVideo: State<Boolean>,
    playerProperties: RTCPPlayer.PlayerProperties,
    onMoreOptionsClick: (MoreOptionsActions) -> Unit,
    scope: RowScope
) {
    // The 18dp checkbox is centred in a 20dp box, the same size as the snapshot icon. With the
    // 12dp spacer after it, both labels start at the same position.
    Box(Modifier.size(20.dp), contentAlignment = Alignment.Center) {
        CustomCheckbox(
            loopVideo.value,
            {
                // The checkbox passes along the new value it reports, so tapping the checkbox and
                // tapping the row both end up sending LoopVideo.
                onMoreOptionsClick(MoreOptionsActions.LoopVideo(it))
            },
            18.dp,
            playerProperties.customColor.themeColor,
            Color.White,
            Color.Black
        )
    }

    Spacer(Modifier.width(12.dp))
    // The wording follows isLoopEnabledInProperties, while the colour below follows loopVideo. For
    // example, a properties flag of true with loopVideo false shows the enabled text in
    // popUpContentColor.
    val loopEnabledText =
        stringResource(
            id = if (isLoopEnabledInProperties)
                R.string.loop_video_enabled
            else R.string.loop_video_disabled
        )
    Text(
        text = loopEnabledText,
        color = if (loopVideo.value)
            playerProperties.customColor.themeColor
        else popUpContentColor(),
        style = bodyMedium
    )
}
