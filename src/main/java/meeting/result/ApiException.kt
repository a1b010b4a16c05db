package meeting.result

/**
 * Thrown by the meeting data sources when a call needs the current session's info and none has
 * been set yet (MeetingError2.InternalExceptionError carries its message).
 */
class ApiException(
    message: String = "Session info is not initialized"
) : Exception(message)
