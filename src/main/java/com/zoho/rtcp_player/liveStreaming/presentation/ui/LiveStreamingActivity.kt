package com.zoho.rtcp_player.liveStreaming.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Full-size box filled with black; it draws no children and only sets the backdrop.
 */
internal val liveStreamingContent: @Composable () -> Unit =  @Composable {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black)
    )
}
