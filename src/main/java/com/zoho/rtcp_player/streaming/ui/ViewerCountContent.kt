/*
 * Draws one row below the status bar inset, with 16 dp start and 24 dp top padding. It reads the
 * viewer count state during composition. Because of that, each write to the state recomposes the
 * count text, and the rest of the row stays fixed.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.rtcp_player.utils.res.Black

/** "Live" badge followed by the current viewer count, placed at the top start of the stream. */
private class ViewerCountContent(
    private val boxScope: BoxScope,
    private val viewerCount: MutableState<Int>,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The captured box scope provides align for the row modifier.
        with(boxScope) {
            Row(
                modifier = Modifier.statusBarsPadding().padding(start = 16.dp, top = 24.dp)
                    .align(Alignment.TopStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Order from the start: 8 dp indicator, 4 dp gap, Live text, 8 dp gap, 4 dp white
                // indicator, 8 dp gap, 16 dp eye icon, 4 dp gap, count.
                ColorIndicator(8.dp, LiveColor)
                Spacer(Modifier.width(4.dp))
                Text(
                    text = "Live", color = LiveColor, fontSize = 12.sp,
                )
                Spacer(Modifier.width(8.dp))
                ColorIndicator(4.dp, Color.White)
                Spacer(Modifier.width(8.dp))
                Icon(
                    imageVector = eyeIcon(), contentDescription = "eye icon",
                    modifier = Modifier.size(16.dp), tint = Color.White,
                )
                Spacer(Modifier.width(4.dp))
                // The count is printed as plain decimal with no grouping, so 1500 appears as 1500.
                Text(
                    text = "${viewerCount.value}", color = Color.White, fontSize = 12.sp,
                )
            }
        }
    }
}
