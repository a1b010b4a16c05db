/*
 * Describes the meeting-details payload that kotlinx.serialization decodes into one flat data
 * class, renaming several JSON keys and nesting recordings, audio-conference details and co-hosts
 * as typed objects.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.model.AudioConferenceDetails
import meeting.model.SessionParticipants

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.MeetingDetailsResponse")
data class MeetingDetailsResponse(
    @SerialName("topic") var topic: String,
    @SerialName("presenter") var presenterZuid: Long,
    @SerialName("presenter_email") var presenterEmail: String = "",
    @SerialName("eventId") var sessionID: String,
    @SerialName("meetingKey") var meetingKey: String,
    @SerialName("joinLink") var joinLink: String,
    @SerialName("pwd") var password: String?,
    @SerialName("encryptPwd") var encryptedPassword: String?,
    @SerialName("agenda") var agenda: String,
    @SerialName("startTime") var startTime: String,
    @SerialName("duration") var duration: String,
    @SerialName("startLink") var startLink: String,
    @SerialName("endTime") var endTime: String?,
    @SerialName("startTimeMillisec") var startTimeMillisec: Long,
    @SerialName("timezone") var timezone: String,
    @SerialName("isPastSession") var isPastSession: Boolean,
    @SerialName("recordings") var recordings: ArrayList<MeetingsRecordingsResponse>,
    @SerialName("audioConference") var audioConferenceDetails: AudioConferenceDetails,
    @SerialName("coHosts") var coHost: ArrayList<SessionParticipants>? = null,
)
