/*
 * Describes one poll as a flat record that Gson builds from JSON, with each property bound to its
 * key by SerializedName and most values kept as strings.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

/**
 * Only isAnswered and pollResultsShown are var, so they alone can change after parsing; the
 * property meetingmeetingkey is filled from the JSON key meetingkey.
 */
data class Polls(
    @SerializedName("lastModifiedTime") val lastModifiedTime: String,
    @SerializedName("question") val question: String,
    @SerializedName("session") val session: String,
    @SerializedName("type") val type: String,
    @SerializedName("zuid") val zuid: String,
    @SerializedName("pollStatus") val pollStatus: Int,
    @SerializedName("pollId") val pollId: String,
    @SerializedName("isAnswered") var isAnswered: Boolean,
    @SerializedName("pollResultsShown") var pollResultsShown: String,
    @SerializedName("time") val time: String,
    @SerializedName("category") val category: String,
    @SerializedName("zsoid") val zsoid: String,
    @SerializedName("meetingkey") val meetingmeetingkey: String
)
