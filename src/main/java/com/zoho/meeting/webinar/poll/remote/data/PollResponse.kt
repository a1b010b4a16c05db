/*
 * Gson model of one poll response; every field is nullable and defaults to null, so absent JSON
 * keys read as null.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollResponse(
    @SerializedName("pollResultId") val pollResultId: String? = null,
    @SerializedName("response") val response: String? = null,
    @SerializedName("streamMemberId") val streamMemberId: String? = null,
    @SerializedName("pollId") val pollId: String? = null
)
