/*
 * Gson model of poll settings: the star count and the min and max labels are all parsed as
 * Strings, with the poll and id fields.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollSetting(
    @SerializedName("minLabel") val minLabel: String,
    @SerializedName("totalStars") val totalStars: String,
    @SerializedName("pollId") val pollId: String,
    @SerializedName("id") val id: String,
    @SerializedName("poll") val poll: String,
    @SerializedName("maxLabel") val maxLabel: String
)
