/*
 * Holds a host's optional name and id; toString prints both.
 */
package com.zoho.rtcp_player.liveStreaming.domain.model

data class HostDetails(val hostName:String? ,val hostId:String?) {
    override fun toString(): String {
        return "HostDetails(name=$hostName, id=${hostId})"
    }
}
