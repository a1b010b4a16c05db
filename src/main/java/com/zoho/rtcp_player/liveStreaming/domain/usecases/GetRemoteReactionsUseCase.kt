/*
 * Hands callers the repository's observeReactions result, adding no filtering or transformation of
 * the reactions.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class GetRemoteReactionsUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun getRemoteReactions() = rtcpLiveStreamingPlayerRepository.observeReactions()
}
