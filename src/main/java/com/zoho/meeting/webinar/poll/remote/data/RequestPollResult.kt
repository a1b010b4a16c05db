/*
 * Wraps a token and a poll answer into one Gson-mapped object; both start as null.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class RequestPollResult(
    @SerializedName("token") var token: String? = null,
    @SerializedName("pollResponse") var pollResponse: RequestPollResponse? = null
)
