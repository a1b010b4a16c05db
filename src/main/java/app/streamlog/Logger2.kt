package app.streamlog

/**
 * Log sink of the meetings client, set by the app through MeetingClient. Errors go through log
 * unless an implementation handles them on their own.
 */
interface Logger2 {
    fun log(tag: String, message: Any)

    fun debug(tag: String, message: Any)

    fun error(tag: String, message: Any) = log(tag, message)
}
