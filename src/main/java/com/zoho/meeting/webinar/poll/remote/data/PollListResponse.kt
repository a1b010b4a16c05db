/*
 * Gson model for a poll list: settings, polls and options arrive as three separate top-level
 * arrays, none declared nullable.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollListResponse(
    @SerializedName("pollsetting")
    val pollsetting: List<PollSetting>,
    @SerializedName("polls")
    val polls: List<Polls>,
    @SerializedName("polloption")
    val polloption: List<PollOption>
)
