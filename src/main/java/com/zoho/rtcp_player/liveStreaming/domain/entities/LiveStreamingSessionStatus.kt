/*
 * Closed set of session outcomes: ready, or invalid or error, each of which carries a code and a
 * message.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities

sealed class LiveStreamingSessionStatus {
    object READY : LiveStreamingSessionStatus()
    data class INVALID(val code: String, val message: String) : LiveStreamingSessionStatus()
    data class ERROR(val code: String, val message: String) : LiveStreamingSessionStatus()
}
