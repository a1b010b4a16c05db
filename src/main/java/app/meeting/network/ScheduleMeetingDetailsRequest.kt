/*
 * Mutable serializable request that holds scheduling details; only presenterZuid has no default,
 * so it must always be supplied, while participants and coHost are kept as raw JSON arrays whose
 * element shape the serializer does not check.
 */
package app.meeting.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * Property names serve as JSON keys except presenterZuid, which is written as "presenter"; with
 * default Json settings, fields still at their defaults, such as status 1, are left out of the
 * output.
 */
@Serializable
@SerialName("examplebase.Base.Data.Network.NetworkRequest.ScheduleMeetingDetailsRequest")
data class ScheduleMeetingDetailsRequest(
    var topic: String? = null,
    @SerialName("presenter")
    var presenterZuid: String,
    var agenda: String? = null,
    var startTime: String? = null,
    var duration: String? = null,
    var timezone: String? = null,

    @SerialName("participants")
    var participants: JsonArray? = null,
    @SerialName("coHost")
    var coHost: JsonArray? = null,

    @SerialName("conferenceType")
    var conferenceType: String? = null,

    /*WebMeet*/
    var isWebMeetNow: Boolean = false,

    var status: Int = 1,
)
