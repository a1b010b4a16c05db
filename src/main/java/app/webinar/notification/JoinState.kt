package app.webinar.notification

import com.zoho.meeting.data.MeetingDetails

/**
 * No webinar loaded yet, a webinar that has not started (its notice is up), or the loaded
 * webinar details.
 */
sealed class JoinState {
    class Loaded(val webinarDetails: MeetingDetails) : JoinState()
    object Idle : JoinState()
    object NotStarted : JoinState()
}
