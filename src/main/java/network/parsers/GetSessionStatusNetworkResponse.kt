/*
 * Describes a session-status reply decoded with kotlinx.serialization, where every field has a
 * default so absent keys come back as false, empty, zero or a null error. A derived getter then
 * classifies the session as a static meeting from the type string or the explicit flag.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.model.SessionType

/**
 * JSON keys "type", "conf_code" and "error" map to renamed properties, while the others match
 * their own names. isStaticMeetingType has no backing field, so it is never serialized.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetSessionStatusNetworkResponse")
data class GetSessionStatusNetworkResponse(
    var isAutoJoinTimeReached: Boolean = false,

    var isSessionEndTimeExceeded: Boolean = false,

    var attendeeObj: SessionStatusAttendee = SessionStatusAttendee(),

    @SerialName("type")
    var sessionType: String = "",

    var isStaticMeeting: Boolean = false,

    var isPwdProtectEnabled: Boolean = false,

    var instanceId: String = "",
    @SerialName("conf_code")
    var confCode: String = "",

    var isLocked: Boolean = false,
    var startTime: String = "",
    var zsoid: Long = 0,

    var isJoinBeforeHostAllowed: Boolean = false,
    var register: String = "",
    var status: String = "",
    @SerialName("error")
    var errorObject: ErrorObject? = null
) {
    // A session counts as a static meeting when its type is the meeting type or the flag is set
    val isStaticMeetingType: Boolean
        get() = sessionType.equals(SessionType.MEETING.type, ignoreCase = true) || this.isStaticMeeting
}
