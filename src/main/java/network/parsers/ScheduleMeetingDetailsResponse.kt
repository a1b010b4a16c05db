/*
 * Holds the details of a scheduled meeting, decoded with kotlinx.serialization. Some JSON keys
 * differ from the property names, such as "pwd" for password and "startdate" for startDate. Every
 * property has a default, so a missing key decodes to an empty string, zero or null instead of
 * failing.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.model.AudioConferenceDetails
import meeting.model.SessionParticipants

/**
 * The class-level SerialName sets the descriptor's serial name, which polymorphic serialization
 * uses to identify the type; it does not change the field keys.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.ScheduleMeetingDetailsResponse")
data class ScheduleMeetingDetailsResponse(
    var offset: String = "",
    @SerialName("presenter") var presenterZuid: Long = 0L,
    var creatorZuid: String = "",
    @SerialName("access_code") var accessCode: String = "",
    var joinLink: String = "",
    var sessionType: String = "",
    var startLink: String = "",
    @SerialName("encryptPwd") var encryptPassword: String = "",
    @SerialName("pwd") var password: String = "",
    @SerialName("ixvalor_url") var ixvaLorUrl: String = "",
    var meetingKey: String = "",
    var agenda: String? = null,
    var timezone: String? = null,
    @SerialName("startdate") var startDate: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var duration: String? = null,
    var audioConference: AudioConferenceDetails? = null,
    var topic: String? = null,
    var participants: ArrayList<SessionParticipants>? = null
)
