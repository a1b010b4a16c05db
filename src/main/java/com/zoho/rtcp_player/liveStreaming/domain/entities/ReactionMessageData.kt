/*
 * Gson maps a reaction event with its times, event id and module, and keeps the data key as a raw
 * string.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities

import com.google.gson.annotations.SerializedName

data class ReactionMessageData(
    @SerializedName("eventtime")
    val eventTime: Long,
    @SerializedName("offsettime")
    val offsetTime: Int,
    @SerializedName("eventid")
    val eventId: String,
    @SerializedName("data")
    val reactions: String,
    @SerializedName("module")
    val module: String,
)
