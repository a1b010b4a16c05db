/*
 * Holds the connection settings for one live stream session plus a mutable bitmask of features;
 * updateFlag sets or clears one LiveStreamingFeature bit and hasFeature tests it.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities

import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.liveStreaming.domain.constants.LiveStreamingFeature
import okhttp3.Interceptor

data class StreamData(
    val baseUrl: String,
    val rtcpUserId: String,
    val callKey: String,
    val clientOtp: String,
    val wssUrl: String,
    val origin: String,
    val isPopEnabled: Boolean,
    val branding: Branding? = null,
    val isPayloadEncryptionEnabledAndInterceptor: Triple<Boolean, Interceptor?, HashMap<String, String>>,
    val properties: StreamingProperties = StreamingProperties(),
    val getCustomHeaders: () -> Map<String, String>? = { null },
    val observer : ((RTCPPlayer.LiveStreamingObserver)-> Unit)? = null,
) {

    // Bitmask of enabled LiveStreamingFeature values
    var flags: Int = 0

    fun updateFlag(feature: LiveStreamingFeature, enabled: Boolean) {
        flags = if (enabled) {
            flags or feature.value
        } else {
            // Clearing ANDs with the inverted bit so that other bits survive: flags 0b0110 with
            // value 0b0010 becomes 0b0100.
            flags and feature.value.inv()
        }
    }

    fun hasFeature(feature: LiveStreamingFeature): Boolean {
        // Infix and binds tighter than !=, so this evaluates as (flags and value) != 0.
        return flags and feature.value != 0
    }

    data class StreamingProperties(
        val playStreamingWhileClickingGoLive: Boolean = false
    )
}
