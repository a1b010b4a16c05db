/*
 * Sends a reaction through the repository's suspending sendReaction, so callers must be inside a
 * coroutine; the result is whatever the repository returns.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository
import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions

internal class SendReactionUseCase(val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    suspend fun sendReaction(reaction: Reactions) = rtcpLiveStreamingPlayerRepository.sendReaction(reaction)
}
