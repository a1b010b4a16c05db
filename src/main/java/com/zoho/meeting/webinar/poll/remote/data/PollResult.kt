/*
 * Gson model of poll totals; totalVotes is a String, and responses comes from the capitalised key
 * Responses.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollResult(
    @SerializedName("totalVotes") val totalVotes: String,
    @SerializedName("Responses") val responses: List<Responses>
)
