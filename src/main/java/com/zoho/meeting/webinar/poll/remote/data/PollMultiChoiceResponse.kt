/*
 * Gson model that reads the multi-choice answer from the JSON key pollResponse.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollMultiChoiceResponse(
    @SerializedName("pollResponse")
    val response: PollMultiChoiceAnswerResponse
)
