/*
 * Gson wrapper reading the JSON key "pollResult" into a property named pollResponse.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollAnswerResult(
    @SerializedName("pollResult")
    val pollResponse: PollResponse
)
