/*
 * Pairs a required stream session id with an optional stateless auth value.
 */
package com.zoho.rtcp_player.liveStreaming.domain.model

data class SessionInfo(val streamSessionId : String, val statelessAuth : String?) {
    override fun toString(): String {
        return "SessionInfo(streamSessionId=$streamSessionId, stateLessAuth=$statelessAuth)"
    }
}
