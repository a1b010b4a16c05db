/*
 * Ends live streaming by calling the repository's suspending disconnect, so it must be called from
 * a coroutine.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class EndLiveStreamingUseCase(val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    suspend fun endLiveStreaming() = rtcpLiveStreamingPlayerRepository.disconnect()
}
