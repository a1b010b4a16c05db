package com.zoho.rtcp_player.liveevents.ui

import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel

/**
 * Side-effect task that stores [eventId] in [StreamingViewModel.elapsedMillis].
 *
 * @param viewModel Player view model hosting flows data.
 * @param eventId Value stored as the elapsed milliseconds.
 */
internal suspend fun LiveStreamingEventIdEffect(viewModel: StreamingViewModel, eventId: Long) {
    // The event id is written into elapsedMillis unchanged.
    viewModel.elapsedMillis.value = eventId
}
