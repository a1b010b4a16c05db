/*
 * Pairs a response with its count, both mapped by Gson as strings.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class Responses(
    @SerializedName("response") val response: String,
    @SerializedName("count") val count: String
)
