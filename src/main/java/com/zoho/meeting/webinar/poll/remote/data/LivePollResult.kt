/*
 * Gson model for a poll's live results; the JSON key "pollResponse" fills the property named
 * responses.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class LivePollResult(
    @SerializedName("pollId")
    val pollId: String,
    @SerializedName("pollResponse")
    val responses: List<LivePollResponse>
)
