package meeting.result

/**
 * Failure a meeting use case may throw from execute; the use case bases turn it into a Failure.
 */
class MeetingException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
