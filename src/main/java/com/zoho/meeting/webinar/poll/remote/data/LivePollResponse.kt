/*
 * Gson model pairing one live poll response with its count, both kept as strings.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class LivePollResponse(
    @SerializedName("response")
    val response: String,
    @SerializedName("count")
    val count: String

)
