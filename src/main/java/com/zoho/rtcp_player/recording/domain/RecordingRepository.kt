/*
 * Implements getSID for the recording player repository by unwrapping the result of a response
 * call.
 */
package com.zoho.rtcp_player.recording.domain

import com.zoho.rtcp_player.data.repository.BaseRTCPRecordingPlayerRepository
import com.zoho.rtcp_player.utils.unwrap

class RecordingRepository : BaseRTCPRecordingPlayerRepository {
    override suspend fun getSID() =
        response {
        }.unwrap()

}
