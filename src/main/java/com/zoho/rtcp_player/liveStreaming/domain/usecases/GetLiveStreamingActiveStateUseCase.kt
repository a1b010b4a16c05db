/*
 * Returns the repository's observeStreamLive result unchanged, adding no logic of its own between
 * caller and repository.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class GetLiveStreamingActiveStateUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun getActiveState() = rtcpLiveStreamingPlayerRepository.observeStreamLive()
}
