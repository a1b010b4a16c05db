/*
 * Gson model of a full poll result: lists of polls, options and settings beside one PollResult,
 * with options under the lower-case key polloption.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollResultResponse(
    @SerializedName("polls") val polls: List<Polls>,
    @SerializedName("polloption") val polloption: List<PollOption>,
    @SerializedName("pollsetting") val pollsetting: List<PollSetting>,
    @SerializedName("pollResult") val pollResult: PollResult
)
