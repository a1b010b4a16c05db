/*
 * Gson wrapper whose message field is read from the JSON key msg.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities

import com.google.gson.annotations.SerializedName

data class RemoveViewerMessage(@SerializedName("msg") val message: String)
