/*
 * Fetches stream data from the repository, reports failed or unusable streams to the player's
 * error callback, and returns the fetched result unchanged. Successful responses with a matching
 * code and message signal ERROR, while a failed fetch signals INVALID.
 */
package com.zoho.rtcp_player.liveevents.domain.usecases

import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.data.remote.responses.GetClientTokenResponse
import com.zoho.rtcp_player.data.repository.BaseRTCPLiveStreamingPlayerRepository
import com.zoho.rtcp_player.liveevents.StreamingRepository
import com.zoho.rtcp_player.liveevents.domain.entities.StreamingSessionState
import com.zoho.rtcp_player.utils.RTCPPlayerResult

class VerifyStreamingUseCase(streamingRepository: StreamingRepository) {

    /**
     * The injected StreamingRepository is stored as its base repository type, since only
     * getStreamData is used.
     */
    val repository: BaseRTCPLiveStreamingPlayerRepository = streamingRepository

    suspend operator fun invoke() : RTCPPlayerResult {
        val result = repository.getStreamData()
        if (result is RTCPPlayerResult.Success) {
            // The unchecked cast throws if a successful response is not a GetClientTokenResponse.
            val response = result.data.response as GetClientTokenResponse
            // A stream that is unavailable or not yet published is reported as an error state
            if (response.code == "3001" && response.message == "LIVESTREAM_NOT_AVAILABLE"){
                RTCPPlayer.getInstance().onError().invoke(StreamingSessionState.ERROR)
            }else if (response.code == "3002" && response.message == "ZR_LIVESTREAM_NOT_PUBLISHED"){
                RTCPPlayer.getInstance().onError().invoke(StreamingSessionState.ERROR)
            }
        }
        if (result is RTCPPlayerResult.Error) {
            RTCPPlayer.getInstance().onError().invoke(StreamingSessionState.INVALID)
        }
        // Callers get the original result even after a callback fires.
        return result
    }
}
