package com.zoho.rtcp_player.recording.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

/**
 * Suspends the caller until the call on the tooltip state returns.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showControlOptionsItem3(sliderState: TooltipState) {
    sliderState.show()
}
