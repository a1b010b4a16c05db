package com.zoho.rtcp_player.liveStreaming.domain.entities

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Fields are Compose State, so readers recompose when values change; customizationParams defaults
 * to null when no customization is given.
 */
data class LiveStreamingVideoViewParams(
    val modifier: Modifier,
    val title: State<String>,
    val isFirstFrameRendered: State<Boolean>,
    val showLoadingState: State<Boolean>,
    val slowNetwork: State<Boolean>,
    val streamingTimer: State<Long>,
    val viewersCount: State<Int>,
    val streamingEnded: State<Boolean>,
    val customizationParams: CustomizationParams? = null,
)
