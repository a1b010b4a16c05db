/*
 * Forwards the caller's Boolean as is to the repository's setReactionsEnabled and returns that
 * call's result.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class UpdateStreamingPausedStateUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun updateStreamingPausedState(paused: Boolean) = rtcpLiveStreamingPlayerRepository.setReactionsEnabled(paused)
}
