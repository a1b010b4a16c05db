/*
 * Composes the live indicator row: a circle and the live label are always shown. When the view
 * model's streamData value is non-null, the row also shows a second circle, an eye icon and that
 * value as text.
 */
package com.zoho.rtcp_player.liveevents.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.meeting.R
import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel
import com.zoho.rtcp_player.utils.res.Black
import com.zoho.rtcp_player.utils.res.DarkSurface

@Composable
internal fun AnimatedVisibilityScope.LiveStreamingViewerCount(viewModel: StreamingViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Read once so the null check and the displayed text use the same value of streamData.
        val activeViewers = viewModel.streamData.value
        circle(8f, DarkSurface)
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.streaming_live_text),
            color = DarkSurface,
            fontSize = 12.sp
        )
        // With null data the row ends after the label; a value is shown through its toString.
        activeViewers?.let { viewers ->
            Spacer(modifier = Modifier.width(8.dp))
            circle(4f, Color.White)
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_remove_red_eye),
                contentDescription = "eye icon",
                modifier = Modifier.size(16.dp),
                tint = Black
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = viewers.toString(),
                color = Color.White,
                fontSize = 12.sp
            )
        }
    }
}
