package com.zoho.rtcp_player.liveevents.ui

import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel

/**
 * Immutable function wrapper for setting the stream duration in the ViewModel.
 */
internal class LiveStreamingDurationSetter(private val viewModel: StreamingViewModel) : (Long?) -> Unit {
    /**
     * Null is stored as is, so callers can clear the duration as well as set it.
     */
    override fun invoke(p1: Long?) {
        viewModel.durationMillis.value = p1
    }
}
