/*
 * Marks the repository's stream as live and then calls setMuted(true).
 */
package com.zoho.rtcp_player.liveStreaming.data

internal fun LiveStreamingRepository.markStreamingActive() {
    liveActiveState.value = true
    setMuted(true)
}
