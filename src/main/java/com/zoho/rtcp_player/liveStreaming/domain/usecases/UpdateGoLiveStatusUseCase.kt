/*
 * updateGoLiveStatus takes no input and only calls the repository's release, returning whatever
 * release returns.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class UpdateGoLiveStatusUseCase(val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun updateGoLiveStatus() = rtcpLiveStreamingPlayerRepository.release()
}
