package com.zoho.rtcp_player.liveStreaming.presentation.ui

import androidx.compose.material3.w8_2

/**
 * Suspends until the state call returns.
 */
internal suspend fun animateControls(state: w8_2) {
    state.d()
}
