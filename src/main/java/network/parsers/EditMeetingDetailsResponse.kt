/*
 * Holds the decoded result of editing a meeting as a kotlinx.serialization data class, with
 * several JSON keys mapped to differently named properties through SerialName.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.model.AudioConferenceDetails
import meeting.model.SessionParticipants

/**
 * Every property has a default, so keys missing from the payload decode to an empty string or
 * null. The JSON key startTime fills startTimeInMilli as a Long, while the key startdate fills the
 * startTime string.
 */
@Serializable // Allow this response instance to be serialized
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.EditMeetingDetailsResponse")
data class EditMeetingDetailsResponse(
    var offset: String = "",
    @SerialName("presenter") var presenterZuid: String = "",
    var creatorZuid: String = "",
    @SerialName("access_code") var accessCode: String = "",
    var addedParticipants: String = "",
    var joinLink: String = "",
    @SerialName("type") var sessionType: String = "",
    @SerialName("presenter_email") val presenterEmail: String = "",
    var startLink: String = "",
    @SerialName("encrypt_password") var encryptPassword: String = "",
    @SerialName("ixvalor_url") var ixvaLorUrl: String = "",
    var meetingKey: String = "",
    var removedParticipants: String = "",

    var agenda: String? = null,
    var timezone: String? = null,
    @SerialName("startdate") var startTime: String? = null,
    var duration: String? = null,
    var audioConference: AudioConferenceDetails? = null,
    var topic: String? = null,
    @SerialName("startTime") var startTimeInMilli: Long? = null,
    var participants: ArrayList<SessionParticipants>? = null
)
