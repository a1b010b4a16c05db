/*
 * Same shape as PollMultiChoiceAnswerResponse, but the list is read from key "pollResponse"
 * instead of "response".
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollMultiChoiceAnswerResult(
    @SerializedName("pollResponse")
    val pollResponse: List<PollResponse>,
    @SerializedName("pollId")
    val pollId:String
)
