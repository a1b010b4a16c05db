/*
 * Gson model for a live poll result: the polls, option and setting lists, and the pollResult
 * holding per-response counts.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class LivePollResultResponse(
    @SerializedName("polls")
    val polls: List<Polls>,
    @SerializedName("polloption")
    val polloption: List<PollOption>? = null,
    @SerializedName("pollsetting")
    val pollsetting: List<PollSetting>?= null,
    @SerializedName("pollResult")
    val pollResult:LivePollResult
)
