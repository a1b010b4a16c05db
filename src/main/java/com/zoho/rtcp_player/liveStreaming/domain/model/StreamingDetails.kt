/*
 * Carries a stream's title, start time, type and host details; host details default to null.
 */
package com.zoho.rtcp_player.liveStreaming.domain.model

data class StreamingDetails(val title: String?, val startTime: Long?, val type: String?,val hostDetails : HostDetails? = null) {
    override fun toString(): String {
        return "StreamingDetails(title=$title, startTime=$startTime, type=$type, hostDetails=$hostDetails)"
    }
}
