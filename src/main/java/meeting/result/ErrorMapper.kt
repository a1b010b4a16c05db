/*
 * Maps a server error code string to a MeetingError, wrapping any unrecognized code unchanged in
 * CustomError.
 */
package meeting.result

fun String.fromServerCode(): MeetingError {
    return when (this) {
        "ZR_CONFERENCE_ALREADY_STARTED" -> MeetingError.ZMConferenceAlreadyStarted
        "EXPIRED_CLIENT_OTP" -> MeetingError.ClientOTPExpired
        else -> MeetingError.CustomError(this)
    }
}
