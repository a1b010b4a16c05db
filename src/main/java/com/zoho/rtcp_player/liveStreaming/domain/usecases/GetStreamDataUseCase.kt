/*
 * Returns the repository's currentStreamData result as is, so this use case holds no stream data
 * of its own.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class GetStreamDataUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun getStreamData() = rtcpLiveStreamingPlayerRepository.currentStreamData()
}
