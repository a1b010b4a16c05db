/*
 * Passes the given Long callback unchanged to the repository's suspending collectPlaybackPosition,
 * so the repository decides when it fires; must run in a coroutine.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class InitTimerUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    suspend fun initTimer(onPlaybackPosition: (Long) -> Unit) = rtcpLiveStreamingPlayerRepository.collectPlaybackPosition(onPlaybackPosition)
}
