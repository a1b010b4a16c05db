/*
 * Gson maps a reaction message from the JSON keys sender, uname and msg onto these three fields.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities

import com.google.gson.annotations.SerializedName

data class ReactionMessage(
    @SerializedName("sender")
    val senderId: String,
    @SerializedName("uname")
    val uname: String,
    @SerializedName("msg")
    val message: String,
)
