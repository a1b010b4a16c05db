/*
 * Shows a player icon by its kind: a vector icon is drawn from its image vector, and a painter
 * icon is loaded from its resource id. Both branches get the same content description, modifier
 * and tint, and the tint defaults to iconTintColor.
 */
package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.composable.res.iconTintColor

@Composable
fun IconView(
    icon: RTCPPlayer.PlayerIcon,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = iconTintColor
) {
    when (icon) {
        is RTCPPlayer.PlayerIcon.VectorIcon -> Icon(
            imageVector = icon.icon,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint
        )
        is RTCPPlayer.PlayerIcon.PainterIcon -> Icon(
            painter = painterResource(id = icon.iconId),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint
        )
    }
}
