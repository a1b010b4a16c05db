/*
 * Gson model for a multi-choice answer: the poll id plus a PollResponse list read from key
 * "response".
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollMultiChoiceAnswerResponse(
    @SerializedName("response")
    val pollResponse: List<PollResponse>,
    @SerializedName("pollId")
    val pollId:String
)
