/*
 * Exposes one suspend call that passes its four arguments in the same order to the repository's
 * fetchPlaybackUrl. It returns that call's RTCPPlayerResult unchanged, so it must be called from a
 * coroutine.
 */
package com.zoho.rtcp_player.recording.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.rtcp_player.recording.data.BaseRTCPRecordingPlayerRepository
import com.zoho.rtcp_player.utils.RTCPPlayerResult

@StabilityInferred(parameters = 0)
class GetSessionIDUseCase(private val rtcpPlayerRepository: BaseRTCPRecordingPlayerRepository) {

    suspend fun fetchSessionId(
        meetingName: String,
        conferenceId: String,
        sessionKey: String,
        meetingType: String
    ): RTCPPlayerResult<String> {
        return rtcpPlayerRepository.fetchPlaybackUrl(meetingName, conferenceId, sessionKey, meetingType)
    }
}
