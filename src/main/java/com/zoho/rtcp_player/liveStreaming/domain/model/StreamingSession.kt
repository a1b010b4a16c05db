/*
 * Joins a stream's credentials with its session info; both are required, and toString nests
 * theirs.
 */
package com.zoho.rtcp_player.liveStreaming.domain.model

data class StreamingSession(val streamingCredentials: StreamingCredentials, val sessionInfo: SessionInfo) {
    override fun toString(): String {
        return "StreamingSession(streamingCredentials=$streamingCredentials, sessionInfo=$sessionInfo)"
    }
}
