/*
 * Exposes the repository's connection-state observation unchanged; each getGoLiveStatus call asks
 * the repository again through observeConnectionState.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class GetGoLiveStatusUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun getGoLiveStatus() = rtcpLiveStreamingPlayerRepository.observeConnectionState()
}
