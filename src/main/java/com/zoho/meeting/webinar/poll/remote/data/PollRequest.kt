/*
 * Request body holding a RequestPollResult under the pollResult key; the field is mutable.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class PollRequest(
    @SerializedName("pollResult") var pollResult: RequestPollResult,
)
