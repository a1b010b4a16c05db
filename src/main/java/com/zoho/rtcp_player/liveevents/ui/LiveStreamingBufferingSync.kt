package com.zoho.rtcp_player.liveevents.ui

import androidx.compose.runtime.MutableState
import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel

/**
 * Copies the value of [source] into [StreamingViewModel.isBuffering].
 *
 * @param viewModel Player view model hosting subjects.
 * @param source State whose value is copied.
 */
internal suspend fun LiveStreamingBufferingSync(viewModel: StreamingViewModel, source: MutableState<Boolean>) {
    // This is a one-time copy; later changes to source are not followed.
    viewModel.isBuffering.value = source.value
}
