/*
 * Suspends while showing the given Material3 tooltip state, so callers must run it inside a
 * coroutine.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun animateControls(state: TooltipState) {
    state.show()
}
