package meeting.model

/**
 * Status of a session as the meeting service reports it while the session is being started
 * (MeetingDetails.statusWhileStarting, ValidateSessionDetails.sessionStatus); a freshly built
 * session that has not been started yet holds NOT_STARTED.
 */
enum class ChatParamsHolder {
    NOT_STARTED
}
