/*
 * Reports an error to the repository through reportFailure, passing the fatal flag and the
 * exception exactly as the caller gave them.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class OnErrorOccurredUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun onErrorOccurred(isFatal:Boolean, error:Exception) = rtcpLiveStreamingPlayerRepository.reportFailure(isFatal, error)
}
