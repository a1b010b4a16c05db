/*
 * Holds the meeting key and user id reported in ZVP meeting feedback.
 */
package app.feedback2

data class FeedbackData(
    val meetingKey: String,
    val userId: String
)
