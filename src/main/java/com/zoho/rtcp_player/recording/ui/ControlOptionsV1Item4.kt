package com.zoho.rtcp_player.recording.ui

import androidx.compose.material3.w8_2

/**
 * Suspends the caller until the call on the slider state returns.
 */
internal suspend fun showControlOptionsItem4(sliderState: w8_2) {
    sliderState.d()
}
