/*
 * Narrows a StreamingSession to the fields that describe a stream, all read from its
 * streamingCredentials.
 */
package com.zoho.rtcp_player.liveStreaming.data.mapper

import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingDetails
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingSession

/**
 * Copies values unchanged, with no defaults or checks.
 */
fun StreamingSession.toStreamingDetails(): StreamingDetails {
    return StreamingDetails(
        title = this.streamingCredentials.title,
        startTime = this.streamingCredentials.startTime,
        type = this.streamingCredentials.type,
        hostDetails = this.streamingCredentials.hostDetails
    )
}
