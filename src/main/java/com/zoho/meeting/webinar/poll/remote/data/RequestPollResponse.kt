/*
 * Holds one answer to a poll for Gson, with fields for a star rating, one option or several
 * answers, each null by default.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class RequestPollResponse(
    @SerializedName("starsRating") var starsRating: Int? = null,
    @SerializedName("optionId") var optionId: String? = null,
    @SerializedName("multipleAns") var multipleAns: List<MultipleAns>? = null
)
