package com.zoho.rtcp_player.liveevents.ui

import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel

/**
 * Immutable event handler that clears the [StreamingViewModel.isError] flag.
 *
 * @param viewModel The view model holding the flag.
 */
internal class LiveStreamingDismissError(private val viewModel: StreamingViewModel) : () -> Unit {
    override fun invoke() {
        // Only the flag is reset; nothing is reloaded here.
        viewModel.isError.value = false
    }
}
