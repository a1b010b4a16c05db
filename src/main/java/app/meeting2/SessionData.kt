/*
 * Holds one meeting session as a mutable data class, so equality, hashing and copy use all sixteen
 * constructor properties.
 */
package app.meeting2

/**
 * Nullable optional fields default to an empty string or false, but role defaults to null.
 */
data class SessionData(
    var meetingKey: String,
    var password: String,
    var topic: String,
    var isVideoMeeting: Boolean,
    var shortenJoinLink: String? = "",
    var startLink: String? = "",
    var joinLink: String? = "",
    var isE2E: Boolean? = false,
    var encryptPwd: String? = "",
    var instanceId: String,
    var type: String,
    var agenda: String? = "",
    var isPastSession: Boolean? = false,
    var recurrence: Boolean? = false,
    var isStaticMeeting: Boolean? = false,
    var role: String? = null,
)
