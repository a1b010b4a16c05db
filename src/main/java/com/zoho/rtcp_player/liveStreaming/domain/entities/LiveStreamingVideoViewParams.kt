/*
 * Bundles a modifier with Compose mutable states for the video view's title, first-frame, loading,
 * slow-network, timer, viewer-count and ended flags.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Writes to these states recompose their readers; customizationParams defaults to null.
 */
data class LiveStreamingVideoViewParams(
    val modifier: Modifier,
    val title: MutableState<String?>,
    val isFirstFrameRendered: MutableState<Boolean>,
    val showLoadingState: MutableState<Boolean>,
    val slowNetwork: MutableState<Boolean>,
    val streamingTimer: MutableState<Long>,
    val viewersCount: MutableState<Int>,
    val streamingEnded: MutableState<Boolean>,
    val customizationParams: CustomizationParams? = null,
)
