/*
 * Passes the given Long to the repository's setSessionTimeout unchanged; no conversion or
 * validation of the value happens in this use case.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class UpdateStartTimeUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun updateStartTime(startTime: Long) = rtcpLiveStreamingPlayerRepository.setSessionTimeout(startTime)
}
