/*
 * Gson model whose response property is read from the JSON key pollResult.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollMultiChoiceResult(
    @SerializedName("pollResult")
    val response: PollMultiChoiceAnswerResult
)
