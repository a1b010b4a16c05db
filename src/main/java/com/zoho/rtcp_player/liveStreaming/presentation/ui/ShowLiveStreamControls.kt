/*
 * Suspending extension that opens a tooltip by calling TooltipState.show().
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

/**
 * Must be called from a coroutine, because show() suspends.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun TooltipState.showLiveStreamControls() = show()
