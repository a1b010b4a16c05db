package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.composable.res.iconTintColor as PlayerIconColor
import com.zoho.rtcp_player.composable.res.labelMedium
import com.zoho.rtcp_player.composable.res.primaryTextColor

/*
 * The seek buttons beside the recording's play/pause button (PlayPauseButtonV1): each icon turns by the
 * angle its caller animates while a seek runs, and the count of seeks shows beside it.
 */
@Composable
fun FastBackwardIcon(modifier: Modifier, icon: RTCPPlayer.PlayerIcon, isAnimating: State<Boolean>, rotationAngle: Float) {
    SeekIcon(modifier, icon, isAnimating, rotationAngle)
}

@Composable
fun FastForwardIcon(modifier: Modifier, icon: RTCPPlayer.PlayerIcon, isAnimating: State<Boolean>, rotationAngle: Float) {
    SeekIcon(modifier, icon, isAnimating, rotationAngle)
}

@Composable
private fun SeekIcon(modifier: Modifier, icon: RTCPPlayer.PlayerIcon, isAnimating: State<Boolean>, rotationAngle: Float) {
    Box(modifier, contentAlignment = Alignment.Center) {
        IconView(icon, null, Modifier.size(32.dp).rotate(if (isAnimating.value) rotationAngle else 0f), PlayerIconColor)
    }
}

/** The seeks made in a row ("+2") over the seconds each one moves, offset [offsetX] dp to the side of its icon. */
@Composable
fun SeekCountIndicator(isAnimating: State<Boolean>, text: String, seekStep: Int, offsetX: Int) {
    AnimatedVisibility(visible = isAnimating.value, modifier = Modifier.offset(x = offsetX.dp), enter = fadeIn(), exit = fadeOut()) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = text, color = primaryTextColor, style = labelMedium)
            Text(text = "${seekStep}s", color = primaryTextColor, fontSize = 10.sp)
        }
    }
}
