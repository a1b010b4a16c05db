package meeting.result

/** Thrown for a call made on the meetings client before it was initialised. */
class MeetingsClientNotInitializedException(message: String? = null) : Exception(message)
