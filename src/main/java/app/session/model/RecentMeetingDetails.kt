/*
 * Holds one recent meeting's ids, title and millisecond time, all as strings.
 */
package app.session.model

data class RecentMeetingDetails(
    val instanceId: String,
    val meetingKey: String,
    val meetingTitle: String,
    val timeInMs: String
)
