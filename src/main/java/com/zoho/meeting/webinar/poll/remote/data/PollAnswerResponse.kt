/*
 * Gson wrapper holding the PollResponse read from the JSON key "pollResponse".
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollAnswerResponse(
    @SerializedName("pollResponse")
    val pollResponse: PollResponse
)
