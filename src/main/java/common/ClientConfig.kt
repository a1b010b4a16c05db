package common

/** Fixed values the meeting client sends with its requests. */
object ClientConfig {
    /** Value of the app header every meeting API request carries (its name is MeetingConfig.meetingName). */
    const val headerValue = "XMLHttpRequest"
}
