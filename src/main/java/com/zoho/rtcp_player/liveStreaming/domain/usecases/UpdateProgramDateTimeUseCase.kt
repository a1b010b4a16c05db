/*
 * Forwards a nullable playback position to the repository's setPlaybackPosition; a null position
 * is passed along as is, not filtered here.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class UpdateProgramDateTimeUseCase(private val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun updateProgramDateTime(position: Long?) = rtcpLiveStreamingPlayerRepository.setPlaybackPosition(position)
}
