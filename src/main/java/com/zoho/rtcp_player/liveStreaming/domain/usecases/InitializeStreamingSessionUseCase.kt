package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingCredentials

/**
 * Creates a streaming session by handing the credentials straight to the repository's suspending
 * createSession; must be called from a coroutine and returns the repository's result unchanged.
 */
internal class InitializeStreamingSessionUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    suspend fun initializeSession(credentials: StreamingCredentials) = rtcpLiveStreamingPlayerRepository.createSession(credentials)
}
