/*
 * Resets the repository's session through resetSession; disconnect only forwards the call and
 * returns the repository's result.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository

internal class DisconnectWebSocketUseCase (val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {
    fun disconnect()  = rtcpLiveStreamingPlayerRepository.resetSession()
}
