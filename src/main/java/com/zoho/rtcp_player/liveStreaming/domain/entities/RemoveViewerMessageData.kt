/*
 * Gson payload for removing a viewer from a conference, carrying whether rejoining is restricted
 * and a numeric reason code.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities

import com.google.gson.annotations.SerializedName

data class RemoveViewerMessageData(
    @SerializedName("isRejoinRestricted") val isRejoinRestricted: Boolean,
    @SerializedName("messageTime") val messageTime: Long,
    @SerializedName("conferenceId") val conferenceId: String,
    @SerializedName("viewerId") val viewerId: String,
    @SerializedName("module") val module: String,
    @SerializedName("reason") val reason: Int,
)
