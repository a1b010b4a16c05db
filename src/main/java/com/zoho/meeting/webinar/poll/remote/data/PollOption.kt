/*
 * Gson model of one poll option; every field, index included, is parsed as a String.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

class PollOption(
    @SerializedName("pollId") val pollId: String,
    @SerializedName("index") val index: String,
    @SerializedName("poll") val poll: String,
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String
)
