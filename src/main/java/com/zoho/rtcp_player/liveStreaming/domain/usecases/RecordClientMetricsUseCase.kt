/*
 * Records one client metrics event by forwarding it to the repository's recordClientMetric; no
 * metrics are kept here and the repository's result returns as is.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository
import com.zoho.rtcp_player.liveStreaming.data.clientMetrics.StreamingClientMetrics

internal class RecordClientMetricsUseCase (private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {

    fun recordClientMetrics(stats: StreamingClientMetrics.ClientMetricsEvent) = rtcpLiveStreamingPlayerRepository.recordClientMetric(stats)
}
