package app.meeting.repository

import app.meeting.request.UserType

/**
 * A simple value object that bundles the session parameters
 * used by handout operations.
 */
data class HandoutSessionParams(
    val meetingKey: String,
    val zsoid: String,
    val token: String,
    val userZuid: String,
    val userType: UserType,
    val instanceId: String,
)
