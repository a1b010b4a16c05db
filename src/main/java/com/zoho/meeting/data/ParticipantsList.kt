/*
 * A serializable wrapper that Gson maps to a JSON "list" array of Participant.
 */
package com.zoho.meeting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ParticipantsList(list: List<Participant>) : Serializable {
    @SerializedName("list")
    @Expose
    var list: List<@JvmSuppressWildcards Participant> = emptyList()

    init {
        this.list = list
    }
}
