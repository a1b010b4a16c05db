package com.zoho.rtcp_player.liveevents.ui

import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel

/**
 * Callback handler that clears the [StreamingViewModel.isError] flag.
 *
 * @param viewModel The view model holding the flag.
 */
internal class LiveStreamingRetryAction(private val viewModel: StreamingViewModel) : () -> Unit {
    override fun invoke() {
        // This has the same effect as dismissing the error; a retry is driven by observers of
        // isError.
        viewModel.isError.value = false
    }
}
