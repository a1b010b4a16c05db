package app.meeting.api

/**
 * Names of the headers the meeting API requests carry: [meetingName] marks a request as the
 * client's API call (its value is common.ClientConfig.headerValue), [contentType] names the body's
 * type.
 */
class MeetingConfig(val meetingName: String = "X-Requested-With") {
    val contentType: String = "Content-Type"
}
