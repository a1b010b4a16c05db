/*
 * Gives callers the repository's observeStreamingEnabled result unchanged; the use case adds no
 * state or mapping on top of it.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class GetStreamingPausedStateUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun getPausedState() = rtcpLiveStreamingPlayerRepository.observeStreamingEnabled()
}
