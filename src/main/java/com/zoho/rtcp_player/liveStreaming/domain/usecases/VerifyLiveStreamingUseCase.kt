/*
 * Fetches the streaming session from the repository, records a session status as a side effect,
 * and returns the fetch result unchanged. Successful responses carrying one of three known code
 * and message pairs mark the status ERROR; failed responses mark it INVALID.
 */
package com.zoho.rtcp_player.liveStreaming.domain.usecases

import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository
import com.zoho.rtcp_player.liveStreaming.domain.entities.LiveStreamingSessionStatus
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingSession
import com.zoho.rtcp_player.utils.RTCPPlayerResult

internal class VerifyLiveStreamingUseCase(val rtcpLiveStreamingPlayerRepository: BaseLiveStreamingRepository) {

    /**
     * The two status branches test opposite outcomes of isSuccess, so at most one status update
     * runs per call.
     */
    suspend operator fun invoke(): RTCPPlayerResult<StreamingSession> {
        val response = rtcpLiveStreamingPlayerRepository.fetchStreamingSession()
        if (response.isSuccess) {
            // A successful result is taken to carry a session; a null value here throws a
            // NullPointerException.
            val streamingSession = response.getValue()!!
            val errorCode = streamingSession.streamingCredentials.code
            val errorMessage = streamingSession.streamingCredentials.message
            // A successful response can still carry a code telling that the live stream is unavailable
            if ((errorCode == "3000" && errorMessage == "ZR_LIVESTREAM_NOT_ENABLED") ||
                (errorCode == "3001" && errorMessage == "LIVESTREAM_NOT_AVAILABLE") ||
                (errorCode == "3002" && errorMessage == "ZR_LIVESTREAM_NOT_PUBLISHED")) {
                // Code and message must both match one pair; code 3001 with any other message
                // leaves the status untouched.
                rtcpLiveStreamingPlayerRepository.updateSessionStatus(
                    LiveStreamingSessionStatus.ERROR(
                        code = errorCode,
                        message = errorMessage
                    )
                )
            }
        }

        if(response.isSuccess.not()){
            // The error is cast to RTCPPlayerResult.Error; a null code becomes an empty string.
            val error = (response.getError() as RTCPPlayerResult.Error).code?.toString() ?: ""
            // The message prefers the error field, then message, then an empty string.
            val message = response.getError()?.error ?: response.getError()?.message ?: ""
            rtcpLiveStreamingPlayerRepository.updateSessionStatus(
                LiveStreamingSessionStatus.INVALID(code = error, message = message)
            )
        }
        // Callers get the same result object in both branches; the status updates only happen
        // alongside it.
        return response
    }
}
