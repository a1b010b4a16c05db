/*
 * Returns whatever the repository's currentSession call gives, with no logic of its own between
 * caller and repository.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class GetStartTimeSidStatelessAuthUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun getStartTimeSidStateless() = rtcpLiveStreamingPlayerRepository.currentSession()
}
