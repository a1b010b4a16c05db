/*
 * Gson model carrying one selected option id, mutable after creation.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.annotations.SerializedName

data class MultipleAns(
    @SerializedName("optionId")
    var optionId: String
)
