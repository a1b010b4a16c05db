package com.zoho.rtcp_player.liveevents.ui

import androidx.compose.ui.geometry.Offset
import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel

/**
 * Tap callback inverting the [StreamingViewModel.isVisible] flag.
 *
 * @param viewModel The view model holding the flag.
 */
internal class LiveStreamingVisibilityToggle(private val viewModel: StreamingViewModel) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        // The tap offset is ignored; any tap flips visibility.
        viewModel.isVisible.value = !viewModel.isVisible.value
    }
}
