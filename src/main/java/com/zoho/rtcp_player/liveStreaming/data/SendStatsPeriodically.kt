package com.zoho.rtcp_player.liveStreaming.data

import com.zoho.rtcp_player.liveStreaming.data.clientMetrics.StreamingClientMetrics
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Waits five seconds between each periodic flush while the coroutine is active. */
internal suspend fun LiveStreamingRepository.sendStatsPeriodically() {
    if (!currentCoroutineContext().isActive) return
    // First flush happens only after five seconds, not at start.
    delay(5000L)
    while (true) {
        sendStats(StreamingClientMetrics.flushToJson())
        // Checked after each send so a cancelled coroutine stops before waiting again.
        if (!currentCoroutineContext().isActive) return
        delay(5000L)
    }
}
